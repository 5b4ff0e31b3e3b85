/*
 * A composable that fetches the document verification view model from the current
 * ViewModelStoreOwner. It shows the name and household from the state it is given, and the
 * document number from the view model's flow data. Its two buttons hand the next step to the view
 * model through onScanDocument and onAddId.
 */
package pl.velvenix.wfppit.ui.countries.pe.pridatia.documentverification

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.compose.wrappers.LabelValueRow
import buttons.ProceedButton
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text
import theme.LocalSpacing
import verification.PEDocumentVerificationViewModel
import verification.PEDocumentVerificationViewState

/**
 * The collector, their household and the ID number on record, with the scan of their ID document
 * that goes on to the card, or the ID form where their ID is added.
 */
@Composable
fun ScreenContentLambda(paddingValues: PaddingValues, state: PEDocumentVerificationViewState) {
    // The !! throws when no owner is provided. The provider returns the instance already stored
    // for this class, if any, so the buttons reach the screen's own view model.
    val viewModel = ViewModelProvider(LocalViewModelStoreOwner.current!!)[PEDocumentVerificationViewModel::class.java]
    // The outer padding is the one handed down by the scaffold; the inner x4 padding is added
    // inside it.
    Column(Modifier.padding(paddingValues).padding(LocalSpacing.current.x4)) {
        LabelValueRow(R.string.name.text().uppercase(), state.beneficiaryFullName)
        LabelValueRow(R.string.household_information.text().uppercase(), state.householdInfo)
        // Read from the flow data, not the state. A missing number is shown as an empty string.
        LabelValueRow(R.string.document_verification.text().uppercase(), viewModel.flowData.beneficiary.documentNumber.orEmpty())
        ProceedButton(Modifier.fillMaxWidth().padding(top = LocalSpacing.current.x4), R.string.scan_id_title.text()) {
            viewModel.onScanDocument()
        }
        ProceedButton(Modifier.fillMaxWidth().padding(top = LocalSpacing.current.x2), R.string.add_id.text()) {
            viewModel.onAddId()
        }
    }
}
