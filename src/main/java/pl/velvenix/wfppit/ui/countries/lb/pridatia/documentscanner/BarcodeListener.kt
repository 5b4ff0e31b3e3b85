/*
 * Turns a scanned barcode into a submitted ID number. invoke starts a loading task on the screen's
 * view model, and that task writes a not-resumed state with a message, then hands the normalized
 * code to onIdNumberSubmitted. After starting the task, invoke stops the screen's barcode
 * analysis.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.documentscanner

import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.productiontest.R
import app.injection.ScannedBarcode
import pl.velvenix.wfppit.mvvm.setState
import pl.velvenix.wfppit.mvvm.currentState
import kotlin.coroutines.cancellation.CancellationException

class BarcodeListener(val screen: LBDocumentScannerScreen) : (ScannedBarcode) -> Unit {
    override fun invoke(barcode: ScannedBarcode) {
        val viewModel = screen.viewModel
        viewModel.launchLoadingSingular {
            try {
                // Normalizes the code before it is submitted, so " ab12 " becomes "AB12"; the
                // message below shows the code exactly as received.
                val idNumber = barcode.code.uppercase().trim()
                val scannerMessage =
                    viewModel.stringResources.getFormattedString(R.string.scanned_id, barcode.code)
                viewModel.setState(
                    viewModel.currentState().copy(resumed = false, scannerMessage = scannerMessage)
                )
                viewModel.onIdNumberSubmitted(idNumber)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                viewModel.errorLogger.log(e)
                viewModel.logger.error("process code exception: {}", e)
            }
        }
        // Runs in invoke itself, outside the launched block, so it neither waits for the
        // submission nor depends on its success; the ?. call does nothing while no scanner exists.
        screen.barcodeScanner?.stopBarcodeAnalysis()
    }
}
