package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels

import java.util.Locale

import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

internal suspend fun SyriaDistributeViewModel.processCodeBody(
    codeString: String,
    isScanned: Boolean,
    scannerViewType: ScannerViewType?,
    barcodeFormat: Int,
    document: Document?
) {
    try {
        val item = codeString.toUpperCase(Locale.ROOT)
        val code = item.trim()
        // Loading is cleared and the scanned-item message is refreshed before dispatch. Manual
        // entry, where isScanned is false, clears the message to null.
        setValue(value.setLoading(false).setScannedItem(if (isScanned) getScannedItemMessage(scannerViewType, code, barcodeFormat) else null))
        // Scan types not listed here do nothing beyond the state update above.
        when (value.scanType) {
            ScanType.AssociateDocument -> associateDocument(code, document)
            ScanType.ProcessDocument -> processDocument(code, document)
            ScanType.WastCardMailer -> processCardMailerScan(code, scannerViewType)
            ScanType.WastCardList -> processCardScan(code, scannerViewType)
            ScanType.WastBeneficiary -> processBeneficiaryScan(code, scannerViewType)
            else -> {
            }
        }
    } catch (e: Exception) {
        // Every failure from the handlers is shown and logged here, not rethrown.
        showError(e)
        logger.c("process code exception: {}", e)
    }
}
