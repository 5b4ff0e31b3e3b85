/*
 * Turns a code, read by the camera or typed in, into view model work. ScanResultHandler is the
 * camera callback: it passes the raw text to processCode and then stops barcode analysis on the
 * screen's scanner. processCode runs inside launchLoadingSingular, switches scanning off, records
 * the text to display and hands a normalised code to processScannedCode, showing and logging any
 * failure other than cancellation.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentscanner

import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.mvvm.showError
import pl.velvenix.wfppit.productiontest.R
import app.injection.ScannedBarcode
import kotlin.coroutines.cancellation.CancellationException

class ScanResultHandler(private val screen: TEZINLIDocumentScannerScreen) :
    (ScannedBarcode) -> Unit {

    override fun invoke(code: ScannedBarcode) {
        val viewModel = screen.viewModel
        viewModel.processCode(code.code)

        // barcodeScanner is null once onDestroyView has run, and the ?. call skips it then.
        screen.barcodeScanner?.stopBarcodeAnalysis()
    }

}

fun TEZINLIDocumentScannerViewModel.processCode(codeString: String) {
    val viewModel = this
    viewModel.launchLoadingSingular {
        try {
            // Normalises before processing, so " ab12 " becomes "AB12"; the displayed text below
            // uses the untrimmed, original codeString.
            val scanedCode = codeString.uppercase().trim()
            // Scanning stays disabled from here on, including after a failure, until Scan again or
            // onResume turns it back on.
            viewModel.value = viewModel.value.copy(allowScan = false)
                .copy(scannedCode = viewModel.resources.getFormattedString(R.string.scanned_item_number, codeString))

            viewModel.processScannedCode(scanedCode)
        } catch (throwable: CancellationException) {
            // CancellationException is itself an Exception, so without this rethrow the next catch
            // would swallow cancellation and report it as an error.
            throw throwable
        } catch (throwable: Exception) {
            viewModel.messageDisplayer.showError(throwable)
            viewModel.logger.error("process code exception: {}", throwable.toString())
        }
    }
}
