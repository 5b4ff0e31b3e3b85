/*
 * Holds the shared ScannerState of a card distribution flow and the steps that move it forward:
 * resetting, clearing scanned data, reloading beneficiaries, opening the scanner and confirming
 * witnesses. Every change goes through updateState, which replaces the whole value, so each step
 * builds a new state from currentState() with the with-methods or copy. Screens move through the
 * inherited navigator and report to the user through showMessage, which can play the error sound
 * first. canDistribute checks only a payment instrument's box tab and names the reason for a
 * refusal.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import app.clicks.DocumentHelper
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.utils.FeedbackSounds
import pl.velvenix.wfppit.utils.StringResources
import registry.ModifyIdScreenRegistry

abstract class BaseCDDistributeViewModel(
    val distribute: Distribute,
    val getBeneficiaries: GetBeneficiaries,
    val modifyIdScreenRegistry: ModifyIdScreenRegistry?,
    val documentHelper: DocumentHelper,
    configuration: SessionConfig,
    val soundResources: FeedbackSounds,
    val stringResources: StringResources
) : ObservableViewModel<ScannerState>(ScannerState()) {
    /**
     * Read once from the session configuration when the view model is built; later configuration
     * changes are not seen here.
     */
    val maxWitnesses = configuration.configuration.distribution.witnesses.count

    fun currentState(): ScannerState = value

    fun updateState(state: ScannerState) {
        value = state
    }
    /**
     * Pops back to the distribute screen and keeps it (false means not inclusive), then starts
     * from the initial state; the registry is cleared only when one was injected.
     */
    fun reset() {
        navigator.popBackStack(R.id.cdDistributeScreen, false)
        updateState(ScannerState.initial())
        modifyIdScreenRegistry?.clear()
    }

    /**
     * A SEARCH_BY_FIELDS document keeps the typed ID number, and any other document clears it too;
     * both branches drop the selection, payment instrument, results and error.
     */
    fun clearScannedData(clearBeneficiary: Boolean) {
        val document = currentState().document
        updateState(
            if (document?.typeKey() == "SEARCH_BY_FIELDS") currentState().withSelectedBeneficiary(null)
                .withPaymentInstrument(null).withVerificationResult(null)
                .withDistributionResult(null).withErrorMessage(null) else currentState().withSelectedBeneficiary(null)
                .withPaymentInstrument(null).withScannedIdNumber(null).withVerificationResult(null)
                .withDistributionResult(null).withErrorMessage(null)
        )
        // Runs as a second update, so observers may see the partly cleared state before the
        // document and scanned value go.
        if (clearBeneficiary) {
            updateState(currentState().withScannedBeneficiary(null).withDocument(null).copy(scannedValue = null))
        }
    }

    companion object {
        /**
         * Opens the witness form with position -1 and no document number, unlike the edit path in
         * the witnesses list, which passes an item's position and number.
         */
        fun showDravoDorScreen(viewModel: CDDistributionViewModel) {
            viewModel.navigator.navigate(CDDistributionDestinations.ShowCDDravoDorScreen(-1, null))
        }
    }

    fun refreshBeneficiaries() {
        // The state is read again after loading, so changes made during the load are kept and only
        // the beneficiaries are replaced.
        launchLoadingSingular {
            val beneficiaries = getBeneficiaries()
            updateState(currentState().withBeneficiaries(beneficiaries))
        }
    }

    fun openScanner(scanType: ScanType, selectedDocument: Document?) {
        // A personal ID scan starts a beneficiary reload first, and the reload finishes in the
        // background.
        if (selectedDocument?.typeKey() == "PERSONAL_ID") {
            refreshBeneficiaries()
        }
        updateState(
            if (scanType == ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN) {
                currentState().withDocument(selectedDocument).copy(scanType = scanType)
            } else {
                currentState().copy(scanType = scanType)
            }
        )
        val directions = ActionOnlyNavDirections(R.id.showCDDistributeScannerScreen)
        navigator.navigate(
            directions.actionId,
            Bundle().apply {
                // The screen receives selected_item_key only when a document was given; otherwise
                // the bundle is empty.
                if (selectedDocument != null) {
                    putSerializable("selected_item_key", selectedDocument)
                }
            })
    }

    fun confirmWitnesses() {
        // Marks witnesses as done and ends any witness edit before card verification opens.
        updateState(currentState().withWitnessesConfirmed(true).withWitnessToEdit(null))
        navigator.navigate(ActionOnlyNavDirections(R.id.showCDCardVerificationScreen))
    }

    /**
     * A null instrument has no box tab, so it fails both checks and gets id_not_found; only
     * FOR_DISTRIBUTION returns true, and DISTRIBUTED gets its own message.
     */
    fun canDistribute(paymentInstrument: PaymentInstrument?): Boolean {
        if (paymentInstrument?.boxTab == DistributionBoxTab.DISTRIBUTED) {
            showMessage(R.string.payment_instrument_already_distributed, true)
            return false
        } else if (paymentInstrument?.boxTab != DistributionBoxTab.FOR_DISTRIBUTION) {
            showMessage(R.string.id_not_found, true)
            return false
        }
        return true
    }

    fun showMessage(idInt: Int, beep: Boolean, vararg args: Any?) {
        // The error sound plays before the message is shown.
        if (beep) {
            soundResources.playError()
        }
        // Null arguments fill no placeholder.
        messageDisplayer.showMessage(idInt, *args.filterNotNull().toTypedArray())
    }
}
