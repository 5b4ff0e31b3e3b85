/*
 * Passes each scanned barcode's code to the screen's view model, then stops barcode analysis so
 * one scan leads to one submission.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.cardlastfourscanner

import app.injection.ScannedBarcode

class BarcodeScannedListener(
    private val screen: NEVerificationCardLastFourScannerScreen
) : (ScannedBarcode) -> Unit {

    override fun invoke(barcode: ScannedBarcode) {
        screen.viewModel.processCode(barcode.code)

        screen.barcodeScanner?.stopBarcodeAnalysis()
    }
}
