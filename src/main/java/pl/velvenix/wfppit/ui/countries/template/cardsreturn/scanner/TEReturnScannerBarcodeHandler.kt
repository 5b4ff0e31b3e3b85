/*
 * Passes a barcode decoded by the camera to the view model as a non-NFC code, then stops fallback
 * analysis.
 */
package pl.velvenix.wfppit.ui.countries.template.cardsreturn.scanner

import app.injection.ScannedBarcode

class TEReturnScannerBarcodeHandler(val screen: TEReturnScannerScreen) : (ScannedBarcode) -> Unit {
  override fun invoke(barcode: ScannedBarcode) {
    screen.viewModel.processCode(barcode.code, false)
    screen.scannerCamera?.stopFallbackAnalysis()
  }
}
