package pl.velvenix.wfppit.ui.teldatix.cards.distributed.canceldistribution.scanner

import java.util.Locale
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.mvvm.ObservableViewModel
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.mvvm.showStringRes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.teldatix.cards.TeldaTixDirections
import pl.velvenix.wfppit.utils.FeedbackSounds
import pl.velvenix.wfppit.utils.StringResources
import kotlin.coroutines.cancellation.CancellationException

/**
 * The cancel-distribution scanner: a card read by the camera or over NFC that was distributed from
 * this device's site opens the undoing of its distribution; any other code shows why it cannot.
 * Scanning pauses on each code (resume) until the screen is resumed.
 */
class CancelDistributionScannerViewModel(
    private val boxTabDao: BoxTabDao,
    private val soundResources: FeedbackSounds,
    private val stringResources: StringResources,
) : ObservableViewModel<CancelDistributionScannerViewState>(CancelDistributionScannerViewState()) {

    fun processCode(codeString: String?, isScanned: Boolean = false, barcodeFormat: Int = -1, isNfc: Boolean = false) {
        launchLoadingSingular {
            try {
                val code = codeString?.uppercase(Locale.ROOT)?.trim()
                // The label tells how the code was read: over NFC, as a QR code (format 256) or as a barcode.
                val label = when {
                    !isScanned -> null
                    isNfc || value.scannerType == ScannerMethodType.NFC -> stringResources.getFormattedString(R.string.scanned_item_nfc_serial_number, code)
                    barcodeFormat == 256 -> stringResources.getFormattedString(R.string.scanned_qr_code_number, code)
                    else -> stringResources.getFormattedString(R.string.scanned_item_number, code)
                }
                value = value.copy(scannedCodeLabel = label, resume = false)
                val item = code?.takeIf { it.isNotBlank() }?.let { boxTabDao.getItemByBarcode(it) ?: boxTabDao.getItemByScopecardNumber(it) }
                if (item == null || item.boxTab != BoxTabEntity.DISTRIBUTED) {
                    soundResources.playError()
                    messageDisplayer.showStringRes(R.string.no_payment_instrument_in_db)
                    return@launchLoadingSingular
                }
                navigator.navigate(TeldaTixDirections.cancelDistributionScreen(item.barcode))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                soundResources.playError()
                messageDisplayer.showError(e)
            }
        }
    }

    /** Back on the screen: scanning goes on, the last code's label cleared. */
    fun onScreenResumed() {
        value = value.copy(resume = true, scannedCodeLabel = null)
    }
}
