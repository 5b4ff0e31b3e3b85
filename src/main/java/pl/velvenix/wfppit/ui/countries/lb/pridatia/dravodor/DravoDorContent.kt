package pl.velvenix.wfppit.ui.countries.lb.pridatia.dravodor

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.comment.ui.DistributeLeaveDialog
import app.ui.distribution.CardVerificationSuccessContent
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import composeutils.Lowered
import dravodor.ExitDialogVisibilityAction
import dravodor.LBDravoDorViewState
import pl.velvenix.wfppit.productiontest.R
import theme.SpacingLocal
import androidx.compose.material3.TopAppBar as MaterialTopAppBar

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LBDravoDorScreen.TopAppBar() {
    MaterialTopAppBar(
        title = { Text(stringResource(R.string.witnesses)) },
        navigationIcon = {
            IconButton(onClick = { viewModel.navigator.navigateBack() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
    )
}

/**
 * A form section a witness, then the first commit's footer (Cancel, which asks before leaving, and Confirm).
 */
@Composable
fun LBDravoDorScreen.ScreenContent(paddingValues: PaddingValues, uiState: LBDravoDorViewState) {
    val sections = uiState.witnessFormSections
    LazyColumn(Modifier.padding(paddingValues).padding(horizontal = SpacingLocal.current.x4)) {
        items(sections.size, contentType = LBDravoDorScreen.ItemIndexCallback(sections)) {
            LBDravoDorScreen.ItemRowRenderer(sections).invoke(this, it)
        }
        // Cancel and Confirm: the first commit's footer case of this list.
        item {
            Lowered.composable { scope: LazyItemScope, composer: Composer, changed: Int ->
                CardVerificationSuccessContent(7, this@ScreenContent, uiState).witnessFormFooter(scope, composer, changed)
            }(this)
        }
    }
    // The leave question the footer's Cancel asks (ExitDialogVisibilityAction 1 sets its flag).
    if (uiState.isExitFlowDialogVisible) {
        DistributeLeaveDialog(stringResource(R.string.distribute_leave_dialog_title), stringResource(R.string.distribute_leave_dialog_info),
            stringResource(R.string.cancel_text), stringResource(R.string.confirm), ExitDialogVisibilityAction(this, 0)::invoke,
            { viewModel.navigator.popBackStack(R.id.lbSCLVerificationMethodScreen, false) })
    }
}
