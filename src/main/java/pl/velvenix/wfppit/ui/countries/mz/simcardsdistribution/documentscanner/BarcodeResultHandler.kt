/*
 * Hands the code of each ScannedBarcode to the screen's view model; any other argument throws
 * ClassCastException.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentscanner

import app.injection.ScannedBarcode

class BarcodeResultHandler(private val screen: MZDocumentScannerScreen) : (Any?) -> Unit {
    override fun invoke(args: Any?) {
        with(args as ScannedBarcode) {
            screen.viewModel.processCode(code)
        }
    }
}
