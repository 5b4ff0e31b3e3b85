/*
 * Renders a ScopecardsDistributeState onto the card distribution beneficiary screen each time it
 * is invoked as a ValueCallback. It first stores the state on the screen, then sets texts, lists
 * and visibilities from that state together with the screen's configuration. Some checks read
 * screen.viewModel.state instead of the passed state, so both must describe the same data. The
 * result is always Unit.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator
import functional.ValueCallback
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView
import pl.velvenix.wfppit.ui.common.customviews.DistributedCardInfoView
import pl.velvenix.wfppit.utils.formatDateOnly
import app.distribution.ui.WitnessAdapter

/**
 * Holds the screen and the witness adapter that each call writes to.
 */
class MZScopecardsDistributeCardsStateBinder(val screen: MZScopecardsDistributeCardsBeneficiaryScreen, val witnessesAdapter: WitnessAdapter): ValueCallback<Any, Any> {
    override fun invoke(state: Any): Any {
        // The argument must be a ScopecardsDistributeState, otherwise the cast throws; after the
        // cast it is used as that type.
        state as ScopecardsDistributeState
        val beneficiary = state.beneficiary
        // The state is stored first, so the later reads of screen.currentState in this call see
        // this same state.
        screen.currentState = state
        screen.binding!!.run {
            (progressBar as LinearProgressIndicator).visibility = if(state.isProgress) View.VISIBLE else View.GONE
            witnessesAdapter.submitList(state.witnesses)
            // When there is no beneficiary, state.fallbackName is shown instead.
            beneficiaryInfo.setBeneficiaryName(beneficiary?.name ?: state.fallbackName)
            // A document label is looked up only when the beneficiary has an idType; otherwise
            // null is passed along with the state's document.
            beneficiaryInfo.addDocuments(beneficiary?.idType?.let { screen.documentHelper.getDocumentByKey(it).label }, listOf(
                    state.document
            ))
            val instrument = state.instrument
            (distributedCardInfo as CardInfoView).showInformation(screen.configuration.configuration.verifyPreAssignedPI.cardInformation, state.cardNumber, screen.getString(R.string.batch_placeholder, instrument?.boxNumber, instrument?.sequence),
                    instrument?.boxNumber, instrument?.sequence, instrument?.scopecardNumber, false)
            (selectBeneficiaryLayout as DistributedCardInfoView).setDate(state.date?.value?.formatDateOnly())
            // The distribute button and the card-scanned layout appear only once an instrument has
            // been scanned.
            distributeButton.visibility = if(screen.currentState?.scannedInstrument != null) View.VISIBLE else View.GONE
            cardScannedLayout.visibility = if (screen.currentState?.scannedInstrument != null) View.VISIBLE else View.GONE
            (photoMatchBinding.rootLayout as ConstraintLayout).visibility = View.GONE
            (witnessesRecyclerView as RecyclerView).visibility = if((screen.configuration.configuration.distribution.witnesses.count ?: 0) > 0
                    || !(screen.viewModel.state as ScopecardsDistributeState).witnesses.isNullOrEmpty()) View.VISIBLE else View.GONE
            (distributedCardInfo as CardInfoView).visibility = if(screen.configuration.configuration.distribution.showCardInfo) View.VISIBLE else View.GONE

            // With the household check on and a document that is not HOUSEHOLD_NAME, household
            // beneficiaries are checked and the label is changed; otherwise the plain
            // beneficiaries list is used. For example, two beneficiaries and no chosen beneficiary
            // yield true.
            var showSelectBeneficiary = false
            val document =  ((screen.viewModel.state as ScopecardsDistributeState).document)
            if (screen.configuration.configuration.distribution.showHouseholdCheck && document?.kind() != "HOUSEHOLD_NAME"){
                showSelectBeneficiary = screen.currentState?.householdBeneficiaries.let{ !it.isNullOrEmpty()} && screen.currentState?.beneficiary == null
                selectBeneficiaryLabel.text = screen.getString(R.string.select_multiple_household_beneficiaries_group)
            } else {
                showSelectBeneficiary = screen.currentState?.beneficiaries.let{ !it.isNullOrEmpty()} && screen.currentState?.beneficiary == null
            }
            (scanCardView as ConstraintLayout).visibility = if(showSelectBeneficiary) View.VISIBLE else View.GONE
            (cardScannedView as ConstraintLayout).visibility = if(showSelectBeneficiary) View.GONE else View.VISIBLE

        }
        return Unit

    }
}
