package dravodor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import app.ui.distribution.CardVerificationSuccessContent
import composeutils.Lowered
import pl.velvenix.wfppit.ui.countries.lb.pridatia.dravodor.LBDravoDorScreen

/**
 * Lebanon's witness form's list (the list lambda of CardVerificationContent's LB case): a form section a
 * witness, drawn by the screen's own row renderer, then the footer (Cancel, which asks first, and Confirm).
 */
fun LazyListScope.dravoDorItems(state: LBDravoDorViewState, screen: LBDravoDorScreen) {
    val sections = state.witnessFormSections
    items(sections.size, contentType = LBDravoDorScreen.ItemIndexCallback(sections)) {
        LBDravoDorScreen.ItemRowRenderer(sections).invoke(this, it)
    }
    // Cancel and Confirm: the footer case of this list.
    item {
        Lowered.composable { scope: LazyItemScope, composer: Composer, changed: Int ->
            CardVerificationSuccessContent(7, screen, state).witnessFormFooter(scope, composer, changed)
        }(this)
    }
}
