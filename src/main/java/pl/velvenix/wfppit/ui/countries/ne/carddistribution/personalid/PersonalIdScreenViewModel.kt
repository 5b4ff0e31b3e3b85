package pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid

import androidx.navigation.ActionOnlyNavDirections
import app.clicks.DocumentHelper
import app.flow.neidverify.NEPersonalIdVerifyFlowData
import pl.velvenix.wfppit.utils.UseCaseException
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiariesByHouseholdId
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByHouseholdId
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.SessionConfig
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.FeedbackSounds
import pl.velvenix.wfppit.utils.StringResources

/**
 * Niger's card distribution by the collector's personal ID (written from PersonalIdFactory, which
 * builds it, and the hubs that drive its three screens): the ID read or typed finds its holder among
 * the site's beneficiaries (several holders are chosen among), the holder's household gets the card
 * kept for it, which is scanned and handed out. Shared by the screens in the flow graph's store.
 */
class PersonalIdScreenViewModel(
    private val getBeneficiaries: GetBeneficiaries,
    private val getBeneficiariesByHouseholdId: GetBeneficiariesByHouseholdId,
    private val getForDistributionPIByBarcode: GetForDistributionPIByBarcode,
    private val distribute: Distribute,
    private val getPIByHouseholdId: GetPIByHouseholdId,
    val documentHelper: DocumentHelper,
    private val feedbackSounds: FeedbackSounds,
    val stringResources: StringResources,
    val sessionConfig: SessionConfig,
) : ObservableViewModel<NEPersonalIdVerifyFlowData>(NEPersonalIdVerifyFlowData.defaultState()) {

    /**
     * The code read or typed on the scanner: the collector's personal ID, else (CARD_SCAN) the card.
     * An ID no beneficiary of the site holds is refused.
     */
    fun onCodeScanned(code: String) {
        val scanned = code.trim()
        if (value.scanType == ScanType.CARD_SCAN) {
            verifyCardNumber(scanned)
            return
        }
        launchLoadingSingular {
            val holders = getBeneficiaries().filter { it.idNumber.equals(scanned, ignoreCase = true) }
            when {
                holders.isEmpty() -> refuse(R.string.ne_personal_id_not_found, scanned)
                holders.size == 1 -> selectHousehold(holders.single(), scanned)
                else -> {
                    value = value.copy(scannedBeneficiaryId = scanned, scannedCodeLabel = scanned,
                        selectedHouseholdBeneficiaries = holders, beneficiary = null)
                    navigator.navigate(ActionOnlyNavDirections(R.id.nePersonalIdMultipleBeneficiariesScreen))
                }
            }
        }
    }

    /**
     * One of the ID's holders picked on the choice screen.
     */
    fun selectBeneficiary(beneficiary: Beneficiary) {
        value = value.withBeneficiary(beneficiary)
    }

    /**
     * The holder picked collects: on to their household's card.
     */
    fun confirmSelection() {
        val beneficiary = value.beneficiary ?: return
        launchLoadingSingular { selectHousehold(beneficiary, value.scannedBeneficiaryId.orEmpty()) }
    }

    private suspend fun selectHousehold(holder: Beneficiary, scanned: String) {
        val householdId = holder.householdMemberships.firstOrNull()?.householdId
        val card = householdId?.let { getPIByHouseholdId(it, PaymentInstrumentType.CARD) }
        if (householdId == null || card == null) {
            refuse(R.string.ne_no_card_for_household)
            return
        }
        value = value.copy(scannedBeneficiaryId = scanned, scannedCodeLabel = scanned, beneficiary = holder,
            selectedHouseholdId = householdId, selectedHouseholdBeneficiaries = getBeneficiariesByHouseholdId(householdId),
            selectedHouseholdCard = card, scannedCardNumber = null, isCardMatched = false)
        navigator.navigate(ActionOnlyNavDirections(R.id.nePersonalIdBeneficiaryScreen))
    }

    /**
     * The card step's card: the scanner opens for it.
     */
    fun openCardScanner() {
        value = value.copy(scanType = ScanType.CARD_SCAN, resume = true)
        navigator.navigate(ActionOnlyNavDirections(R.id.nePersonalIdVerifyScannerScreen))
    }

    /**
     * Only the card kept for the holder's household, waiting for distribution, is taken.
     */
    private fun verifyCardNumber(code: String) {
        launchLoadingSingular {
            val card = getForDistributionPIByBarcode(code, PaymentInstrumentType.CARD, ScannerViewType.CAMERA)
            if (card == null || card.barcode != value.selectedHouseholdCard?.barcode) {
                refuse(R.string.ne_card_not_for_household, code)
                return@launchLoadingSingular
            }
            feedbackSounds.playSuccess()
            value = value.copy(scannedCardNumber = code, scanType = ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN).withCardMatched(true)
            navigator.navigateBack()
        }
    }

    /**
     * The card handed to the holder: kept on the device until the next sync sends it; then done.
     */
    fun distribute(onDistributed: (Beneficiary, PaymentInstrument) -> Unit) {
        val beneficiary = value.beneficiary ?: return
        val card = value.selectedHouseholdCard ?: return
        launchLoadingSingular {
            try {
                distribute.execute(card, beneficiary.idNumber, beneficiary.id, beneficiary, value.scannedCardNumber,
                    beneficiary.idType, null, null, null, null)
            } catch (e: UseCaseException) {
                messageDisplayer.showError(e)
                return@launchLoadingSingular
            }
            onDistributed(beneficiary, card)
            navigator.navigate(ActionOnlyNavDirections(R.id.nePridaTiaConfirmationScreen))
            value = NEPersonalIdVerifyFlowData.defaultState()
        }
    }

    /**
     * Leaving the personal ID's steps: back to the verification method, the flow data cleared.
     */
    fun leave() {
        value = NEPersonalIdVerifyFlowData.defaultState()
        navigator.popBackStack(R.id.nePridaTiaVerifyMethodScreen, false)
    }

    private fun refuse(message: Int, vararg args: Any) {
        feedbackSounds.playError()
        messageDisplayer.showMessage(message, *args)
    }
}
