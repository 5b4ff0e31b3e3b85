package pl.velvenix.wfppit.ui.countries.ns.pridatia

import androidx.navigation.ActionOnlyNavDirections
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
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.UseCaseException
import pridatia.NSDistributionScannerViewState
import kotlin.coroutines.cancellation.CancellationException

/**
 * Northwest Syria's card distribution, shared by the screens of its graph (the view model its
 * injectors hand them): the collector found among the device's beneficiaries by the personal ID read,
 * then a card kept for the collector's household read and handed out (kept for the sync).
 */
class PridaTiaPresenter(
    private val getBeneficiaries: GetBeneficiaries,
    private val getForDistributionPIByBarcode: GetForDistributionPIByBarcode,
    private val distribute: Distribute,
    sessionReader: AuthSessionSource,
) : ObservableViewModel<NSDistributionScannerViewState>(NSDistributionScannerViewState()) {

    init {
        value = value.copy(distributorName = getCurrentUser(sessionReader)?.let { listOfNotNull(it.firstName, it.lastName).joinToString(" ") })
    }

    /** Opens the scanner for what the flow reads next (the collector's ID, or the card). */
    fun startScan(scanType: ScanType, document: Document?) {
        value = value.copy(scanType = scanType, document = document, isScanning = true, scannedCode = null)
        navigator.navigate(ActionOnlyNavDirections(R.id.showNSDistributionScannerScreen))
    }

    fun resumeScan() {
        value = value.copy(isScanning = true, scannedCode = null)
    }

    /** A code read or typed on the scanner: scanning pauses on it while it is matched. */
    fun processCode(code: String) {
        val scanned = code.trim()
        value = value.copy(isScanning = false, scannedCode = scanned)
        launchLoadingSingular {
            try {
                when (value.scanType) {
                    ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN -> matchCollector(scanned)
                    ScanType.CARD_SCAN -> distributeCard(scanned)
                    else -> Unit
                }
            } catch (e: UseCaseException) {
                messageDisplayer.showMessage(e.stringResId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                messageDisplayer.showError(e)
            }
        }
    }

    private suspend fun matchCollector(code: String) {
        val beneficiary = getBeneficiaries().firstOrNull { beneficiary ->
            beneficiary.idNumber.equals(code, true) || beneficiary.personalDocuments.any { it.idNumber.equals(code, true) }
        }
        if (beneficiary == null) {
            messageDisplayer.showMessage(R.string.beneficiary_not_found)
            return
        }
        value = value.copy(beneficiary = beneficiary, document = value.document?.copy(value = code))
        navigator.navigateBack()
    }

    /** Only a card waiting for the collector's household is handed out. */
    private suspend fun distributeCard(code: String) {
        val beneficiary = value.beneficiary ?: return
        val card = getForDistributionPIByBarcode(code, PaymentInstrumentType.CARD, ScannerViewType.CAMERA)
        if (card == null || beneficiary.householdMemberships.none { it.householdId.equals(card.householdId, true) }) {
            messageDisplayer.showMessage(R.string.no_payment_instrument_in_db)
            return
        }
        distribute.execute(card, beneficiary.idNumber, beneficiary.id, beneficiary, null, null, listOf(), null, beneficiary, true)
        value = value.copy(card = card)
        navigator.navigate(ActionOnlyNavDirections(R.id.showNSPridaTiaConfirmationScreen))
    }

    /** The confirmation's OK: the flow ends. */
    fun confirm() {
        navigator.popBackStack(R.id.showNortwestSyriaDistributionScreen, true)
    }
}
