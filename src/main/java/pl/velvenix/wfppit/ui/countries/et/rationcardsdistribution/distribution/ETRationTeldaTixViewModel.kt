package pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiariesByHouseholdId
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdId
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.FeedbackSounds
import pl.velvenix.wfppit.utils.StringResources
import pl.velvenix.wfppit.utils.UseCaseException
import rationscan.ETRationScanState

/**
 * Ethiopia's ration card distribution, shared by the flow's screens: the household number read finds
 * the household's members and the ration card waiting for it; the card's barcode read must be that
 * card; the card is then handed to the main beneficiary, or to the member chosen where the household
 * has several, and kept until the next sync sends it.
 */
class ETRationTeldaTixViewModel(
    private val getBeneficiariesByHouseholdId: GetBeneficiariesByHouseholdId,
    private val getForDistributionPIByBarcode: GetForDistributionPIByBarcode,
    private val getPIByHouseholdId: GetPIByHouseholdId,
    private val sessionReader: AuthSessionSource,
    private val stringResources: StringResources,
    private val feedbackSounds: FeedbackSounds,
    private val distribute: Distribute,
) : ObservableViewModel<ETRationScanState>(ETRationScanState()) {

    val scanController = ScanController()

    fun currentState(): ETRationScanState = value

    fun updateViewState(state: ETRationScanState) {
        value = state
    }

    /**
     * The scanner's codes, read by the camera or typed: the household number first, then the card's
     * barcode once the household is known. Codes are taken only while scanning is on; a newer code
     * replaces a lookup still running.
     */
    inner class ScanController {
        private var lookup: Job? = null

        fun start() = updateViewState(value.scanEnabled(true))

        fun stop() = updateViewState(value.scanEnabled(false))

        fun reset() = updateViewState(value.copy(scannedCode = null).scanEnabled(true))

        fun scanValue(code: String) {
            if (!value.isScanning || code.isBlank()) return
            lookup?.cancel()
            lookup = viewModelScope.launch {
                if (value.statuses?.contains(ScanStatus.BENEFICIARY_SCANNED) == true) checkCard(code) else findHousehold(code)
            }
        }
    }

    private suspend fun findHousehold(householdId: String) {
        val members = getBeneficiariesByHouseholdId(householdId)
        if (members.isEmpty()) return showError(R.string.beneficiary_not_found)
        val card = getPIByHouseholdId(householdId, PaymentInstrumentType.CARD)
            ?: return showError(R.string.no_payment_instrument_in_db)
        feedbackSounds.playSuccess()
        updateViewState(value.copy(scannedCode = householdId, householdId = householdId, beneficiaries = members,
            beneficiary = mainBeneficiary(members), card = card, cardScanned = false,
            distributionType = sessionReader.getPaymentInstrumentSubType()?.name)
            .withStatuses(listOf(ScanStatus.BENEFICIARY_SCANNED)).scanEnabled(false))
    }

    private suspend fun checkCard(barcode: String) {
        val card = getForDistributionPIByBarcode(barcode, PaymentInstrumentType.CARD, ScannerViewType.CAMERA)
        if (card == null || !card.householdId.equals(value.householdId, ignoreCase = true)) {
            return showError(R.string.no_payment_instrument_in_db)
        }
        feedbackSounds.playSuccess()
        updateViewState(value.copy(scannedCode = barcode, card = card, beneficiary = mainBeneficiary(value.beneficiaries))
            .withCardScanned(true).withStatuses(listOf(ScanStatus.BENEFICIARY_SCANNED, ScanStatus.CARD_SCANNED))
            .scanEnabled(false))
    }

    private fun mainBeneficiary(members: List<Beneficiary>) = members.firstOrNull { it.isMainBeneficiary } ?: members.first()

    /**
     * Back one step: the last status done is undone.
     */
    fun previousStep() {
        updateViewState(value.withStatuses(value.statuses?.dropLast(1)))
        navigator.navigateBack()
    }

    /**
     * The next step from the distribution screen: the card's scanner until the card is read, then
     * the distribution.
     */
    fun advance() {
        if (!value.cardScanned) {
            navigator.navigate(ETRationDistributionScreenDirections.actionScanningScreenToScanCard(value.beneficiary))
        } else {
            distribute()
        }
    }

    /**
     * The card goes to the main beneficiary of a household of one; a larger household first chooses
     * who collects it.
     */
    fun distribute() {
        if (!value.cardScanned) return showError(R.string.scan_card)
        if (value.beneficiaries.size > 1) {
            navigator.navigate(R.id.showETRationDistributionChooseCollectorDialog,
                bundleOf("selectableBeneficiaries" to value.beneficiaries.toTypedArray()))
        } else {
            confirm()
        }
    }

    /**
     * The member whose label (as the choice shows it) was chosen collects the card.
     */
    fun onChooseCollectorButtonClicked(label: String?) {
        val collector = value.beneficiaries.firstOrNull { collectorLabel(it) == label } ?: return
        updateViewState(value.copy(beneficiary = collector))
        confirm()
    }

    private fun collectorLabel(beneficiary: Beneficiary) =
        stringResources.getString(if (beneficiary.isMain) R.string.main_beneficiary else R.string.alternate_beneficiary, beneficiary.name)

    /**
     * The distribution kept on the device; a card already handed out is refused.
     */
    fun confirm() = launchLoadingSingular {
        val state = value
        val card = state.card ?: return@launchLoadingSingular
        try {
            distribute.execute(card, null, state.beneficiary?.id, state.beneficiary, state.scannedCode, null, null, null,
                state.beneficiary, null)
        } catch (e: UseCaseException) {
            return@launchLoadingSingular showError(e.stringResId)
        }
        feedbackSounds.playSuccess()
        navigator.navigate(ActionOnlyNavDirections(R.id.showETRationDistributionConfirmationScreen))
    }

    /**
     * OK on the confirmation: the next household, from the verification method.
     */
    fun onConfirmButtonPressed() {
        updateViewState(ETRationScanState())
        navigator.popBackStack(R.id.etRationDistributionVerifyMethodScreen, false)
    }

    private fun showError(res: Int) {
        feedbackSounds.playError()
        messageDisplayer.showMessage(res)
    }
}
