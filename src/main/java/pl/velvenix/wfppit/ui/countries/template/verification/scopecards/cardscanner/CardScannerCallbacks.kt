/*
 * Adapts scanner and manual-entry events for the card scanner screen. Both kinds pass their code
 * to the view model, then either stop barcode analysis or hide the keyboard.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.scopecards.cardscanner

import pl.velvenix.wfppit.session.hideKeyboard
import app.injection.ScannedBarcode

// Type 0 handles a scanned barcode, any other type a manually inserted code.
class CardScannerCallbacks(
  val screen: TEVerificationCardScannerScreen,
  val type: Int,
) : (Any?) -> Unit {
  override fun invoke(value: Any?) {
    when (type) {
      0 -> {
        val barcode = value as ScannedBarcode
        screen.viewModel.processCode(barcode.code)
        // The safe call does nothing if the camera has not yet been handed to the screen.
        screen.scanListener?.stopBarcodeAnalysis()
      }
      else -> {
        val insertedCode = value as String
        screen.viewModel.processCode(insertedCode)
        screen.activity?.hideKeyboard()
      }
    }
  }
}
