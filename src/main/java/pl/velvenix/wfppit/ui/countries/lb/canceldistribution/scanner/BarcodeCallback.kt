/*
 * Sends a decoded barcode to the view model, then stops camera analysis until a state with resume
 * true restarts it.
 */
package pl.velvenix.wfppit.ui.countries.lb.canceldistribution.scanner

import app.injection.ScannedBarcode

internal class BarcodeCallback(private val thisRef: LBCancelDistributionScannerScreen) :
        (ScannedBarcode) -> Unit {
    override fun invoke(barcode: ScannedBarcode) {
        thisRef.viewModel.processCode(barcode.code)
        thisRef.scannerCamera?.stopBarcodeAnalysis()
    }

}
