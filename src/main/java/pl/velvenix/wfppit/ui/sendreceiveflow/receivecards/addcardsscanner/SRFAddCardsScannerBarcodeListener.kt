package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner

import app.injection.ScannedBarcode

/**
 * A box or card barcode the add-cards scanners read (ScreenEventHandler's cases 16, 25 and 28 name it, the
 * first two as AddCardsScannerBarcodeListener and SRFHandoverScannerBarcodeListener, [kind] 1): the code goes
 * to the screen as one it read.
 */
class SRFAddCardsScannerBarcodeListener(private val screen: SRFAddCardsScannerScreen, private val kind: Int) : (ScannedBarcode) -> Unit {
    override fun invoke(barcode: ScannedBarcode) = screen.onCodeScanned(barcode.code)
}
