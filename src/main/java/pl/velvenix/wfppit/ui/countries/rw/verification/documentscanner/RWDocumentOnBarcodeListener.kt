package pl.velvenix.wfppit.ui.countries.rw.verification.documentscanner

import app.injection.ScannedBarcode

/** The document barcode the camera reads (ScreenEventHandler's case 4 names it, [kind] 0): the scan paused, the code checked. */
class RWDocumentOnBarcodeListener(private val screen: RWVerificationDocumentScannerScreen, private val kind: Int) : (ScannedBarcode) -> Unit {
    override fun invoke(barcode: ScannedBarcode) {
        screen.cameraScanner?.stopBarcodeAnalysis()
        screen.viewModel.onDocumentScanned(barcode.code)
    }
}
