/*
 * Handles a barcode read by the camera: it stores the code as the scanned card number, pauses
 * scanning and asks the view model to validate the uppercase code.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.cardscanner

import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import app.injection.ScannedBarcode

class BarcodeResultListener(private val screen: NEVerificationCardScannerScreen) : (ScannedBarcode) -> Unit {
    override fun invoke(barcode: ScannedBarcode) {
        val viewModel = screen.viewModel
        val codeString = barcode.code
        viewModel.launchLoadingSingular {
            viewModel.value = viewModel.value.copy(resume = false).copy(
                scannedCardNumber = codeString
            )
            viewModel.validateCardNumber(codeString.uppercase())
        }
        // Stops analysis at once instead of waiting for the screen's observer to react to resume
        // being false.
        screen.barcodeScanner?.stopBarcodeAnalysis()
    }
}
