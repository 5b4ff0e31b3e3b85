package pl.velvenix.wfppit.ui.countries.bf.pridatia.documentscanner

import app.injection.ScannerCamera

/**
 * Starts reading barcodes, each handed to the listener (the document scanner's start of a scan).
 */
internal fun ScannerCamera.start(listener: (Any?) -> Unit) {
    onBarcode = listener
    startBarcodeAnalysis()
}
