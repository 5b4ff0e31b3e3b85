/*
 * Passes each scanned barcode's code to the view model, then stops barcode analysis so scanning
 * halts after one read.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia.documentscanner

import app.injection.ScannedBarcode

class BarcodeScanHandler(private val screen: TEDocumentScannerScreen) : (ScannedBarcode) -> Unit {
    override fun invoke(p1: ScannedBarcode) {
        val barCode = p1

        screen.viewModel.processCode(barCode.code)

        screen.scanner?.stopBarcodeAnalysis()
    }
}
