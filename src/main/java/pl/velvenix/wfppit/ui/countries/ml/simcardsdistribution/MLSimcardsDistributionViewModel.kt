package pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution

import androidx.navigation.ActionOnlyNavDirections
import app.clicks.DocumentHelper
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetPIByBarcode
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.FeedbackSounds
import pl.velvenix.wfppit.utils.UseCaseException

/**
 * Mali's SIM card distribution, shared by the screens of ml_sim_cards_distribution_flow_navigation:
 * the beneficiary found by name among the site's beneficiaries collects, their ID verified by its
 * scan (or witnesses vouch for them), and the SIM card scanned for them is handed out if it waits
 * for distribution; the distribution stays on the device for the next sync.
 */
class MLSimcardsDistributionViewModel(
    private val distribute: Distribute,
    private val getBeneficiaries: GetBeneficiaries,
    private val getPIByBarcode: GetPIByBarcode,
    val translations: DocumentHelper,
    private val soundResources: FeedbackSounds,
) : ObservableViewModel<SimcardsScreenData>(SimcardsScreenData()) {

    val witnessesHelper = WitnessesHelper()

    val currentScreenData: SimcardsScreenData get() = value

    fun getScreenData(): SimcardsScreenData = value

    fun updateScreenData(data: SimcardsScreenData) {
        value = data
    }

    /**
     * The site's beneficiaries, kept on the device by the sync, offered to the search by name.
     */
    fun refreshSuggestions() {
        launchLoadingSingular {
            value = value.copy(suggestions = getBeneficiaries())
        }
    }

    /**
     * The name picked among the suggestions (names, those shown for the text typed; recent entries
     * only fill the field): its beneficiary, found among all the site's by that name, collects, and
     * the collector step opens.
     */
    fun performPendingBeneficiaryValidation(selected: String, names: List<String>, recentNames: List<String>) {
        val beneficiary = value.suggestions.firstOrNull { it.name.orEmpty() == selected } ?: return
        value = value.copy(beneficiary = beneficiary, searchFinished = true, nextStepInstruction = null)
        navigator.navigate(ActionOnlyNavDirections(R.id.showMLSimcardsSearchByCollectorScreen))
    }

    /**
     * When who collects last received something, as the sync brought it with them.
     */
    fun getLastDistributionDate(collectorId: String?) {
        val date = value.beneficiary?.takeIf { it.id == collectorId }?.lastDistributionDate
        value = value.copy(lastDistributionDate = date, dateHolder = date?.let { SimcardsScreenData.DateHolder(it) })
    }

    /**
     * The collector's ID scanned to verify them.
     */
    fun handleVerifyIdClick() = handleScanner(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, null)

    /**
     * The beneficiary's Next: the SIM card scanned for them.
     */
    fun clickNext() = handleScanner(ScanType.CARD_SCAN, null)

    /**
     * The scanner opened for this scan (the collector's ID, or the SIM card).
     */
    fun handleScanner(scanType: ScanType, document: Document?) {
        value = value.copy(scanType = scanType, scannedDocument = document)
        navigator.navigate(ActionOnlyNavDirections(R.id.showMLSimcardsDistributionScannerScreen))
    }

    /**
     * A code read or typed on the scanner, for the scan the flow is at.
     */
    fun onBarcodeScanned(input: String, viewType: ScannerViewType = ScannerViewType.CAMERA) {
        launchLoadingSingular {
            if (value.scanType == ScanType.CARD_SCAN) onCardScanned(input, viewType) else onDocumentScanned(input)
        }
    }

    /**
     * The ID read must be one of who collects: it verifies them, and the collector step goes on.
     */
    private fun onDocumentScanned(idNumber: String) {
        val beneficiary = value.beneficiary
        val document = beneficiary?.personalDocuments?.firstOrNull { it.idNumber.equals(idNumber, ignoreCase = true) }
        if (document == null) return showError(R.string.id_does_not_match_or_cannot_be_found)
        value = value.copy(beneficiaryDocument = document,
            scannedDocument = Document(translations.getDocumentByKey(document.idType).label, document.idNumber, document.idType))
        navigator.navigateBack()
    }

    /**
     * Only a SIM card waiting for distribution is handed out to who collects; the search opens for
     * the next beneficiary.
     */
    private suspend fun onCardScanned(barcode: String, viewType: ScannerViewType) {
        val card = getPIByBarcode(barcode, PaymentInstrumentType.CARD, viewType)
        when (card?.boxTab) {
            DistributionBoxTab.FOR_DISTRIBUTION -> try {
                val state = value
                val document = state.beneficiaryDocument
                distribute.execute(card, document?.idNumber ?: state.beneficiary?.idNumber, state.beneficiary?.id, state.beneficiary,
                    card.barcode, document?.idType ?: state.beneficiary?.idType, state.witnesses, document, state.beneficiary, document != null)
                value = value.copy(paymentInstrument = card, completed = true)
                soundResources.playSuccess()
                messageDisplayer.showStringRes(R.string.pi_successfully_distributed)
                navigator.popBackStack(R.id.mlSimcardsSearchByScreen, false)
            } catch (e: UseCaseException) {
                showError(e.stringResId)
            }
            DistributionBoxTab.DISTRIBUTED -> showError(R.string.payment_instrument_already_distributed)
            else -> showError(R.string.card_not_found)
        }
    }

    private fun showError(res: Int) {
        soundResources.playError()
        messageDisplayer.showStringRes(res)
    }

    /**
     * Witnesses are known by their document: an edited one replaces the one with that document.
     */
    class WitnessesHelper {
        fun updateWitness(witnesses: List<Witness>, witness: Witness): List<Witness> {
            val index = witnesses.indexOfFirst { it.documentType == witness.documentType && it.documentNumber == witness.documentNumber }
            return if (index < 0) witnesses + witness else witnesses.toMutableList().apply { set(index, witness) }
        }
    }
}
