package pl.velvenix.wfppit.ui.countries.sy.scopecards.pinsdistribution

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import flow.StartScanFlowData
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByBarcode
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import state.ScreenState
import kotlin.coroutines.cancellation.CancellationException

/**
 * Syria's scope card PIN distribution, shared by the screens of sy_distribute_scopecards_pins_flow_navigation:
 * the collector found by the ID document read, the household card read checked against the
 * collector's household, the household's scope card read, then the PIN kept for that household,
 * handed out (kept for the sync).
 */
class SYPinsTeldaTixViewModel(
    private val getBeneficiaries: GetBeneficiaries,
    private val getPIByBarcode: GetPIByBarcode,
    private val getForDistributionPIByBarcode: GetForDistributionPIByBarcode,
    private val distribute: Distribute,
    sessionReader: AuthSessionSource,
) : ObservableViewModel<ScreenState>(ScreenState()) {

    init {
        value = value.copy(distributorName = getCurrentUser(sessionReader)?.let { listOfNotNull(it.firstName, it.lastName).joinToString(" ") })
    }

    /** The start and scanner screens' name for data. */
    val state: LiveData<ScreenState> get() = data

    fun currentState(): ScreenState = value

    fun flowData() = StartScanFlowData(value.scanType)

    /** Opens the scanner for what the flow reads next; the document read goes with it. */
    fun startScan(scanType: ScanType, document: Document?) {
        value = value.copy(scanType = scanType, scannedCode = null, cameraActive = true)
        navigator.navigate(R.id.showSYPinsDistributionScannerScreen,
            bundleOf(SYPinsDistributionScannerScreen.SELECTED_ITEM_KEY to document))
    }

    fun resumeScan() = resetScanState()

    fun resetScanState() {
        value = value.copy(scannedCode = null, cameraActive = true)
    }

    /** Back from the card scan: the step before it. */
    fun onBackClicked() = navigator.navigateBack()

    /** Leaves the flow for the home screen. */
    fun closeFlow() {
        navigator.popBackStack(R.id.showSyriaScopecardsPinsTeldaTix, true)
    }

    /**
     * A code read or typed on the scanner: the scanning pauses while it is looked up; what matches
     * goes back to the screen that opened the scanner, what does not is told on the scanner.
     */
    fun processScan(code: String, document: Document?) {
        val scanned = code.trim()
        value = value.copy(scannedCode = scanned, cameraActive = false)
        launchLoadingSingular {
            try {
                when (value.scanType) {
                    ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN -> matchCollector(scanned, document)
                    ScanType.BENEFICIARY_IDENTIFICATION_SCAN -> matchHousehold(scanned)
                    ScanType.CARD_SCAN -> matchCard(scanned)
                    ScanType.PIN_SCAN -> matchPin(scanned)
                    else -> Unit
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                messageDisplayer.showError(e)
            }
        }
    }

    private suspend fun matchCollector(code: String, document: Document?) {
        val beneficiary = getBeneficiaries().firstOrNull { beneficiary ->
            beneficiary.idNumber.equals(code, true) || beneficiary.personalDocuments.any { it.idNumber.equals(code, true) }
        }
        if (beneficiary == null) {
            messageDisplayer.showMessage(R.string.beneficiary_not_found)
            return
        }
        document?.value = code
        value = value.copy(beneficiary = beneficiary, idNumber = code, scanDocument = document, householdId = null)
        navigator.navigateBack()
    }

    private fun matchHousehold(code: String) {
        val householdId = value.beneficiary?.householdMemberships?.firstOrNull()?.householdId
        if (householdId == null || !householdId.equals(code, true)) {
            messageDisplayer.showMessage(R.string.sy_household_not_collectors)
            return
        }
        value = value.copy(householdId = householdId)
        navigator.navigateBack()
    }

    /** The collector and household read on the start screen go on to the scope card's step. */
    fun proceed() {
        value = value.copy(matchedHousehold = value.householdId)
        navigator.navigate(R.id.showSYPinsDistributionScanCardScreen)
    }

    private suspend fun matchCard(code: String) {
        val card = getPIByBarcode(code, PaymentInstrumentType.CARD, ScannerViewType.CAMERA)
        if (card == null || !card.householdId.equals(value.householdId, true)) {
            messageDisplayer.showMessage(R.string.no_payment_instrument_in_db)
            return
        }
        value = value.copy(card = card, cardScanned = true, cardStatus = card.currentStatus)
        navigator.navigate(R.id.showSYPinsDistributionScanPinScreen)
    }

    private suspend fun matchPin(code: String) {
        val pin = getForDistributionPIByBarcode(code, PaymentInstrumentType.PIN, ScannerViewType.CAMERA)
        if (pin == null || !pin.householdId.equals(value.householdId, true)) {
            messageDisplayer.showMessage(R.string.no_payment_instrument_in_db)
            return
        }
        value = value.copy(pin = pin, pinCard = value.card, pinScanned = true, pinStatus = pin.currentStatus)
        navigator.navigateBack()
    }

    /** The PIN read is handed to the collector and kept for the sync; the confirmation follows. */
    fun distribute() {
        val pin = value.pin ?: return
        launchLoadingSingular {
            try {
                distribute.execute(pin, value.idNumber, value.beneficiary?.id, value.beneficiary, pin.barcode,
                    value.scanDocument?.type, emptyList(), null, null, true)
                navigator.navigate(R.id.showSYPinsDistributionConfirmationScreen)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                messageDisplayer.showError(e)
            }
        }
    }
}
