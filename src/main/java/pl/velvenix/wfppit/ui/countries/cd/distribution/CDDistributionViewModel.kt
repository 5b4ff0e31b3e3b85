package pl.velvenix.wfppit.ui.countries.cd.distribution

import androidx.lifecycle.LiveData
import app.injection.ScannedBarcode
import app.clicks.DocumentHelper
import app.navigation.NavigationEvent
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByBarcode
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.FeedbackSounds
import pl.velvenix.wfppit.utils.StringResources
import pl.velvenix.wfppit.utils.UseCaseException
import registry.ModifyIdScreenRegistry

/**
 * DR Congo's card distribution, shared by the screens of cd_distribute_flow_navigation. The
 * beneficiary is found by the ID scanned (or typed) or by the search of the site's beneficiaries; a
 * beneficiary found by the search shows the ID on record (or, without one, has it added or is
 * vouched for by witnesses); then the card scanned for them is given, if it waits for distribution.
 */
class CDDistributionViewModel(
    distribute: Distribute,
    getBeneficiaries: GetBeneficiaries,
    modifyIdScreenRegistry: ModifyIdScreenRegistry?,
    documentHelper: DocumentHelper,
    configuration: SessionConfig,
    soundResources: FeedbackSounds,
    stringResources: StringResources,
    private val getPIByBarcode: GetPIByBarcode,
) : BaseCDDistributeViewModel(distribute, getBeneficiaries, modifyIdScreenRegistry, documentHelper, configuration, soundResources,
    stringResources) {

    val registry get() = modifyIdScreenRegistry

    val stateLiveData: LiveData<ScannerState> get() = data

    val state: LiveData<ScannerState> get() = data

    fun setState(state: ScannerState) = updateState(state)

    /**
     * Shows the state again, so a screen that comes back reads it.
     */
    fun refresh() = updateState(currentState())

    /**
     * Opens the scanner, which waits for a code.
     */
    fun startScan(scanType: ScanType, document: pl.velvenix.wfppit.ui.teldatix.distribute.Document?) {
        updateState(currentState().copy(resume = true))
        openScanner(scanType, document)
    }

    fun setChooseMode(chooseMode: Boolean) = updateState(currentState().copy(chooseMode = chooseMode))

    /**
     * Leaves the search's household: the household's beneficiaries are offered to choose who
     * collects.
     */
    fun onHouseholdChosen(beneficiary: Beneficiary) {
        val householdId = beneficiary.householdMemberships.firstOrNull()?.householdId
        val household = currentState().beneficiaries.filter { b -> b.householdMemberships.any { it.householdId == householdId } }
        updateState(currentState().withBeneficiaries(household).copy(beneficiaryGroups = emptyMap()))
        navigator.navigate(NavigationEvent(R.id.showCDChooseBeneficiaryScreen))
    }

    /**
     * The beneficiary chosen from a list: one found by the ID scanned goes on to the card; one found
     * by the search shows their ID to be checked, or, without one on record, has it added or is
     * vouched for by witnesses.
     */
    fun selectBeneficiary(beneficiary: Beneficiary) {
        updateState(currentState().withSelectedBeneficiary(beneficiary))
        navigator.navigate(NavigationEvent(when {
            currentState().scannedIdNumber != null -> R.id.showCDCardVerificationScreen
            beneficiary.idNumber.isNullOrBlank() -> R.id.showCDBeneficiaryDocumentMissingScreen
            else -> R.id.showCDDocumentVerificationScreen
        }))
    }

    /**
     * A code scanned or typed for the step the flow is at: the ID that identifies (or verifies)
     * the beneficiary, or the card.
     */
    fun onCodeScanned(code: String, viewType: ScannerViewType = ScannerViewType.CAMERA) {
        updateState(currentState().copy(resume = false, scannedValue = code))
        launchLoadingSingular {
            when (currentState().scanType) {
                ScanType.CARD_SCAN -> onCardScanned(code, viewType)
                else -> onDocumentScanned(code)
            }
        }
    }

    private fun onDocumentScanned(idNumber: String) {
        val selected = currentState().selectedBeneficiary
        if (selected != null) {
            // The chosen beneficiary's ID is checked against the one on record.
            if (selected.idNumber.equals(idNumber, ignoreCase = true)) {
                updateState(currentState().copy(verifiedDocument = idNumber).withVerificationResult(true))
                navigator.navigateBack()
                navigator.navigate(NavigationEvent(R.id.showCDCardVerificationScreen))
            } else {
                updateState(currentState().withVerificationResult(false).copy(resume = true))
                showMessage(R.string.id_does_not_match_or_cannot_be_found, true)
            }
            return
        }
        val matches = currentState().beneficiaries.filter { it.idNumber.equals(idNumber, ignoreCase = true) }
        when (matches.size) {
            0 -> {
                updateState(currentState().copy(resume = true))
                showMessage(R.string.id_not_found, true)
            }
            1 -> {
                updateState(currentState().withScannedIdNumber(idNumber).withSelectedBeneficiary(matches.single()))
                navigator.navigateBack()
                navigator.navigate(NavigationEvent(R.id.showCDCardVerificationScreen))
            }
            else -> {
                updateState(currentState().withScannedIdNumber(idNumber).withBeneficiaries(matches).copy(beneficiaryGroups = emptyMap()))
                navigator.navigateBack()
                navigator.navigate(NavigationEvent(R.id.showCDChooseBeneficiaryScreen))
            }
        }
    }

    /**
     * Only a card waiting for distribution is taken; the scanner then goes back to the card check.
     */
    private suspend fun onCardScanned(barcode: String, viewType: ScannerViewType) {
        val card = getPIByBarcode(barcode, PaymentInstrumentType.CARD, viewType)
        if (!canDistribute(card)) {
            updateState(currentState().copy(resume = true))
            return
        }
        updateState(currentState().withPaymentInstrument(card).withCardScanned(true))
        navigator.navigateBack()
    }

    /**
     * Clears what was chosen for the beneficiary; all also drops those offered.
     */
    fun resetSelection(all: Boolean) {
        updateState(currentState().withSelectedBeneficiary(null).withPaymentInstrument(null).withCardScanned(false)
            .withWitnesses(null).withWitnessesConfirmed(false).copy(verifiedDocument = null))
        if (all) {
            clearScannedData(false)
        }
    }

    /**
     * A beneficiary without an ID on record: the witnesses who vouch for them.
     */
    fun onDocumentMissing() {
        navigator.navigate(NavigationEvent(R.id.showCDWitnessesListScreen))
    }

    /**
     * Gives the scanned card to the chosen beneficiary; the confirmation follows.
     */
    fun distribute() {
        val state = currentState()
        val card = state.paymentInstrument ?: return
        launchLoadingSingular {
            try {
                distribute.execute(card, state.verifiedDocument ?: state.scannedIdNumber, state.selectedBeneficiary?.id,
                    state.selectedBeneficiary, card.barcode, state.selectedBeneficiary?.idType, state.witnesses, null,
                    state.selectedBeneficiary, false)
                updateState(currentState().withDistributionResult(true))
                soundResources.playSuccess()
                navigator.navigate(NavigationEvent(R.id.showCDConfirmationScreen))
            } catch (e: UseCaseException) {
                showMessage(e.stringResId, true)
            }
        }
    }

    /**
     * The scanner's controls: a code read by the camera or over NFC is taken while the flow waits
     * for one (resume); OK takes the code typed instead; reset waits for a code again.
     */
    val scanControl = ScanControl()

    /**
     * The code typed into the scanner's field, taken by OK.
     */
    val pinNumberValidationControl = TypedCodeControl()

    inner class ScanControl {
        fun onBarcode(barcode: ScannedBarcode) = onCode(barcode.code, ScannerViewType.CAMERA)

        fun onBarcode(tagId: String) = onCode(tagId, ScannerViewType.NFC)

        private fun onCode(code: String, viewType: ScannerViewType) {
            if (currentState().resume && !currentState().isLoading) {
                onCodeScanned(code, viewType)
            }
        }

        fun onSkip() {
            pinNumberValidationControl.value.takeIf { it.isNotBlank() }?.let { onCodeScanned(it.trim()) }
        }

        fun reset() = updateState(currentState().copy(resume = true, scannedValue = null))

        fun onReset() = reset()

        fun resumeScan() = updateState(currentState().copy(resume = true))

        fun closeScanner() = navigator.navigateBack()
    }

    class TypedCodeControl {
        var value: String = ""
            private set

        fun onValueChanged(value: String) {
            this.value = value
        }
    }

    fun exitDistribution() = reset()

    fun confirm() = exitDistribution()
}
