/*
 * Compose parts of the collector's ID check: a title bar and a body that only read
 * DocumentVerificationState and pass every action to DocumentVerificationViewModel. The body lists
 * the collector's name and household and puts Edit ID and Scan ID document at the bottom. It draws
 * the exit question while isExitFlowDialogVisible is set; Yes calls exitFlow, while No and
 * dismissal clear the flag.
 */
package pl.velvenix.wfppit.ui.countries.gt.pridatia.documentverification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.wrappers.LabelValueRow
import app.ui.components.SectionTitle
import app.ui.topbar.NavIcon
import app.ui.topbar.TitleBar
import buttons.CancelButton
import buttons.ProceedButton
import pl.velvenix.wfppit.productiontest.R
import qp.DocumentVerificationState
import qp.DocumentVerificationViewModel
import theme.SpacingLocal

/*
 * What GTDocumentVerificationScreen shows (it names its top bar and body by other
 * screens' lambdas): the collector, and their ID scanned or corrected.
 */

/**
 * Back asks before the flow is left.
 */
@Composable
fun GTDocumentVerificationTopBar(viewModel: DocumentVerificationViewModel) {
    // The nav icon never navigates by itself; the exit dialog in the body decides.
    TitleBar(stringResource(R.string.selected_collector), NavIcon(onIconClick = { viewModel.setExitFlowDialogVisible(true) }))
}

@Composable
fun GTDocumentVerificationContent(state: DocumentVerificationState, viewModel: DocumentVerificationViewModel, padding: PaddingValues) {
    // The scaffold's padding comes first, then the theme spacing inside it.
    Column(Modifier.fillMaxSize().padding(padding).padding(SpacingLocal.current.x5)) {
        SectionTitle(sectionTitle = stringResource(R.string.collector))
        LabelValueRow(label = stringResource(R.string.name).uppercase(), value = state.beneficiaryFullName)
        LabelValueRow(label = stringResource(R.string.household_information).uppercase(), value = state.householdInfo)
        // Takes the remaining height, so the button row sits at the bottom.
        Spacer(Modifier.weight(1f))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // Edit ID uses the cancel style but opens the edit path through onEditIdClick.
            CancelButton(text = stringResource(R.string.edit_id), onClick = viewModel::onEditIdClick)
            ProceedButton(text = stringResource(R.string.scan_id_document), onClick = viewModel::onScanDocumentClick)
        }
    }
    // Placed after the Column, so it draws over the body.
    if (state.isExitFlowDialogVisible) {
        AlertDialog(
            onDismissRequest = { viewModel.setExitFlowDialogVisible(false) },
            text = { Text(stringResource(R.string.exit_flow_question)) },
            confirmButton = { TextButton(onClick = viewModel::exitFlow) { Text(stringResource(R.string.yes)) } },
            dismissButton = { TextButton(onClick = { viewModel.setExitFlowDialogVisible(false) }) { Text(stringResource(R.string.no)) } },
        )
    }
}
