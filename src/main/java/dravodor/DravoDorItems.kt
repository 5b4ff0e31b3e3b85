package dravodor

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import buttons.ProceedButton
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.lb.pridatia.dravodor.LBDravoDorScreen
import theme.SpacingLocal

/**
 * Lebanon's witness form's list (the list lambda of CardVerificationContent's LB case): a form section a
 * witness, drawn by the screen's own row renderer, then Save.
 */
fun LazyListScope.dravoDorItems(state: LBDravoDorViewState, screen: LBDravoDorScreen) {
    val sections = state.witnessFormSections
    items(sections.size, contentType = LBDravoDorScreen.ItemIndexCallback(sections)) {
        LBDravoDorScreen.ItemRowRenderer(sections).invoke(this, it)
    }
    item {
        ProceedButton(Modifier.fillMaxWidth().padding(vertical = SpacingLocal.current.x4), stringResource(R.string.save),
            state.isConfirmButtonEnabled) { screen.viewModel.onSave() }
    }
}
