package pl.velvenix.wfppit.ui.countries.template.pridatia.documentscanner

import app.injection.ScannedBarcode

class BarcodeScanHandler(private val screen: TEDocumentScannerScreen) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val barCode = p1 as ScannedBarcode

        screen.viewModel.processCode(barCode.value)

        // Pauses after one read, so a held barcode is not processed repeatedly.
        screen.scanner?.pauseScanning()
    }
}
