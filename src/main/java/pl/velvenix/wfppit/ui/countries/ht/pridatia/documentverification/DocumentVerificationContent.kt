/*
 * Compose helpers for Haiti's ID document check. Extensions join household memberships into one
 * line, run a block on a view model's current state, and hand a screen's view model and observed
 * state to its content. A beneficiary card's button reports the document match to that same view
 * model.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.documentverification

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.compose.wrappers.LabelValueRow
import buttons.ProceedButton
import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.text
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTHouseholdMembershipFlowData
import theme.LocalSpacing
import verification.HTDocumentVerificationViewModel
import verification.HTDocumentVerificationViewState

/**
 * The households the beneficiary belongs to, as one upper-case line.
 */
fun List<HTHouseholdMembershipFlowData>.uppercase() = joinToString { "${it.realHouseholdId} - ${it.householdName}" }.uppercase()

/**
 * Runs the block on the state held at the moment of the call, not on later updates.
 */
fun <T : Loadable> ObservableViewModel<T>.withState(block: T.() -> Unit) = value.block()

/**
 * observeAsState starts from viewModel.value, so the first composition already has a state, and it
 * recomposes with each new LiveData value.
 */
@Composable
fun HTDocumentVerificationScreen.makeTypicalThinViewsComposable(
    content: @Composable (HTDocumentVerificationViewModel, HTDocumentVerificationViewState) -> Unit,
) = content(viewModel, viewModel.data.observeAsState(viewModel.value).value)

/**
 * The collector, their household and their ID document, with the match that goes on to the card.
 */
@Composable
fun HTBeneficiaryItem(viewState: HTDocumentVerificationViewState) {
    // Gets the HTDocumentVerificationViewModel that the enclosing owner holds, so
    // onDocumentMatches reaches the screen's own instance. The !! throws if no ViewModelStoreOwner
    // is in the composition.
    val viewModel = ViewModelProvider(LocalViewModelStoreOwner.current!!)[HTDocumentVerificationViewModel::class.java]
    val beneficiary = viewModel.flowData.selectedBeneficiary
    Column(Modifier.padding(LocalSpacing.current.x4)) {
        LabelValueRow(beneficiary.beneficiaryRole.uppercase(), viewState.beneficiaryFullName)
        LabelValueRow(R.string.household_information.text().uppercase(), viewState.householdInfo)
        Text(viewState.location, Modifier.padding(vertical = LocalSpacing.current.x2))
        // A missing ID type or number shows as an empty label or value instead of failing.
        LabelValueRow(beneficiary.idType.orEmpty(), beneficiary.idNumber.orEmpty())
        ProceedButton(Modifier.fillMaxWidth().padding(top = LocalSpacing.current.x4), R.string.mg_id_document_matches.text()) {
            viewModel.onDocumentMatches()
        }
    }
}
