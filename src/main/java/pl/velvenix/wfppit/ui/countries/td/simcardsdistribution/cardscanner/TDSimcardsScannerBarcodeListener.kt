package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardscanner

import app.injection.ScannedBarcode

/** The card barcode Chad's SIM card scanner reads (ScreenEventHandler's case 9 names it, [kind] 0): the scan paused, the card kept on the screen. */
class TDSimcardsScannerBarcodeListener(private val screen: TDSimcardsCardScannerScreen, private val kind: Int) : (ScannedBarcode) -> Unit {
    override fun invoke(barcode: ScannedBarcode) {
        screen.cameraScanner?.stopBarcodeAnalysis()
        screen.scannedCode = barcode.code
    }
}
