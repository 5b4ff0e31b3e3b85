/*
 * Handles one scanned or typed code for SyriaDistributeViewModel. It normalizes the code, records
 * the scan in state, then routes the code to the handler for the current scan type. Handler
 * failures become a shown error instead of escaping, while coroutine cancellation still
 * propagates.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels

import java.util.Locale

import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun SyriaDistributeViewModel.processCodeBody(
    codeString: String,
    isScanned: Boolean,
    scannerViewType: ScannerViewType?,
    barcodeFormat: Int,
    document: Document?
) {
    try {
        // Locale.ROOT keeps the case mapping independent of the device language. For example, "
        // ab12\n" becomes "AB12" after this line and the trim.
        val item = codeString.uppercase(Locale.ROOT)
        val code = item.trim()
        // Loading is cleared and the scanned item is set before dispatch, so the handlers build on
        // this state. Typed input (isScanned false) resets the scanned item to null.
        setValue(value.setLoading(false).setScannedItem(if (isScanned) getScannedItemMessage(scannerViewType, code, barcodeFormat) else null))
        // Scan types without a case fall into the empty else branch and are ignored.
        when (value.scanType) {
            ScanType.UNIQUE_IDENTIFIER_SCAN -> associateDocument(code, document)
            ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN -> processDocument(code, document)
            ScanType.CARD_MAILER_SCAN -> processCardMailerScan(code, scannerViewType)
            ScanType.CARD_SCAN -> processCardScan(code, scannerViewType)
            ScanType.BENEFICIARY_IDENTIFICATION_SCAN -> processBeneficiaryScan(code, scannerViewType)
            else -> {
            }
        }
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the calling coroutine is not caught below as an ordinary
        // error.
        throw e
    } catch (e: Exception) {
        // Every failure from the handlers other than cancellation is shown and logged here, not
        // rethrown.
        showError(e)
        logger.error("process code exception: {}", e)
    }
}
