/*
 * Forwards the code text of each scanned barcode to the screen's view model, which must already be
 * created.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.documentscanner

import app.injection.ScannedBarcode

internal class BarcodeHandler(
    private val screen: CDSimcardsDocumentScannerScreen
) : (ScannedBarcode) -> Unit {

    override fun invoke(value: ScannedBarcode) {
        val viewModel = screen.viewModel
        viewModel.processCode(value.code)
    }
}
