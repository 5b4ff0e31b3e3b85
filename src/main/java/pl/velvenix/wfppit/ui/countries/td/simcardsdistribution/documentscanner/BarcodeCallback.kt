/*
 * Forwards each scanned barcode's text to the scanner screen's view model, which must already be
 * initialised when this is invoked.
 */
package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.documentscanner

import app.injection.ScannedBarcode

class BarcodeCallback(private val screen: TDSimcardsDocumentScannerScreen) : (ScannedBarcode) -> Unit {
    override fun invoke(barcode: ScannedBarcode) {
        screen.viewModel.processCode(barcode.code)
    }
}
