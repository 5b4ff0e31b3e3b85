package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels

import androidx.core.os.bundleOf
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.mvvm.showMessage
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.sy.scopecards.pridatia.SYScopecardsDistributionScannerScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.StringResources
import scopecards.SYScopecardsDistributionViewState
import kotlin.coroutines.cancellation.CancellationException

/**
 * Syria's scope card distribution, shared by the screens of sy_distribute_scopecards_flow_navigation
 * (written from its members' bodies, processCodeBody and refreshBeneficiariesBody, and the R8 hubs'
 * Syria cases): the collector found among the device's beneficiaries by the ID read, the household card
 * read checked against the collector's household, the household's scope card read, handed out (kept for
 * the sync).
 */
class SyriaDistributeViewModel(
    internal val getBeneficiaries: GetBeneficiaries,
    private val getForDistributionPIByBarcode: GetForDistributionPIByBarcode,
    private val distribute: Distribute,
    internal val sessionReader: AuthSessionSource,
    private val stringResources: StringResources,
) : ObservableViewModel<SYScopecardsDistributionViewState>(SYScopecardsDistributionViewState()) {

    internal val logger = LoggerFactory.getLogger(SyriaDistributeViewModel::class.java)

    init {
        value = value.copy(distributorName = getCurrentUser(sessionReader)?.let { listOfNotNull(it.firstName, it.lastName).joinToString(" ") })
        loadBeneficiaries()
    }

    fun loadBeneficiaries() = launchLoadingSingular { refreshBeneficiariesBody() }

    /** Opens the scanner for what the flow reads next; the document read goes with it. */
    fun startScan(scanType: ScanType, document: Document?) {
        value = value.copy(scanType = scanType, scannedItem = null)
        navigator.navigate(R.id.showSYDistributeScopecardsScannerScreen,
            bundleOf(SYScopecardsDistributionScannerScreen.SELECTED_ITEM_KEY to document))
    }

    fun scanBarcode(scanType: ScanType, document: Document?) = startScan(scanType, document)

    fun onCardScanned(code: String, format: Int, scannerViewType: ScannerViewType?) =
        processCode(code, true, scannerViewType, format, null)

    fun processCode(code: String, isScanned: Boolean, scannerViewType: ScannerViewType?, format: Int, document: Document?) {
        launchLoadingSingular { processCodeBody(code, isScanned, scannerViewType, format, document) }
    }

    internal fun getScannedItemMessage(viewType: ScannerViewType?, code: String, format: Int): String =
        stringResources.getFormattedString(if (viewType == ScannerViewType.NFC) R.string.scanned_item_nfc_serial_number
            else R.string.scanned_item_number, code)

    internal fun showError(e: Exception) = messageDisplayer.showError(e)

    /** The collector: the beneficiary holding the ID read. */
    internal fun processDocument(code: String, document: Document?) {
        val beneficiary = value.beneficiaries.orEmpty().firstOrNull { beneficiary ->
            beneficiary.idNumber.equals(code, true) || beneficiary.personalDocuments.any { it.idNumber.equals(code, true) }
        }
        if (beneficiary == null) {
            messageDisplayer.showMessage(R.string.beneficiary_not_found)
            return
        }
        document?.value = code
        value = value.copy(beneficiary = beneficiary, idNumber = code, document = document, householdId = null)
        navigator.navigateBack()
    }

    /** The household card read must be the collector's household's. */
    internal fun associateDocument(code: String, document: Document?) {
        val householdId = value.beneficiary?.householdMemberships?.firstOrNull { it.householdId.equals(code, true) }?.householdId
        if (householdId == null) {
            messageDisplayer.showMessage(R.string.document_is_not_associated, document?.label ?: code)
            return
        }
        value = value.copy(householdId = householdId)
        navigator.navigateBack()
    }

    /** A beneficiary read by their beneficiary ID. */
    internal fun processBeneficiaryScan(code: String, viewType: ScannerViewType?) {
        val beneficiary = value.beneficiaries.orEmpty().firstOrNull { it.id.equals(code, true) }
        if (beneficiary == null) {
            messageDisplayer.showMessage(R.string.beneficiary_not_found)
            return
        }
        value = value.copy(beneficiary = beneficiary, idNumber = beneficiary.idNumber, householdId = null)
        navigator.navigateBack()
    }

    /** A card mailer carries the card's barcode. */
    internal suspend fun processCardMailerScan(code: String, viewType: ScannerViewType?) = processCardScan(code, viewType)

    /** The scope card read must wait for distribution and belong to the household read. */
    internal suspend fun processCardScan(code: String, viewType: ScannerViewType?) {
        val card = getForDistributionPIByBarcode(code, PaymentInstrumentType.CARD, viewType ?: ScannerViewType.CAMERA)
        if (card == null || !card.householdId.equals(value.householdId, true)) {
            messageDisplayer.showMessage(R.string.no_payment_instrument_in_db)
            return
        }
        value = value.copy(instrument = card)
        navigator.navigateBack()
    }

    /** The collector and household read go on to the card step. */
    fun proceed() = navigator.navigate(R.id.showSYDistributeScopecardsBeneficiaryScreen)

    /** The scope card read is handed to the collector and kept for the sync; the confirmation follows. */
    fun distribute() {
        val card = value.instrument ?: return
        launchLoadingSingular {
            try {
                distribute.execute(card, value.idNumber, value.beneficiary?.id, value.beneficiary, card.barcode,
                    value.document?.type, emptyList(), null, null, true)
                navigator.navigate(R.id.showSYDistributeScopecardsConfirmationScreen)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                showError(e)
            }
        }
    }

    /** Leaves the flow for the home screen. */
    fun closeFlow() {
        navigator.popBackStack(R.id.showSyriaScopecardsTeldaTix, true)
    }
}
