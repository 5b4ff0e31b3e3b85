/*
 * Sends each camera barcode's code to processCode as non-NFC input, then stops barcode analysis on
 * the screen's camera.
 */
package pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner

import app.injection.ScannedBarcode

class CameraScannerListener(val screen: CGCancelDistributionScannerScreen) :
    (ScannedBarcode) -> Unit {
    override fun invoke(value: ScannedBarcode) {
        screen.viewModel.processCode(value.code, false)
        screen.scannerCamera?.stopBarcodeAnalysis()
    }
}
