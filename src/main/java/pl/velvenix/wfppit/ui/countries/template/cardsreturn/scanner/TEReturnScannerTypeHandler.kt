/*
 * Sends text decoded by the camera to the view model, then stops fallback analysis.
 */
package pl.velvenix.wfppit.ui.countries.template.cardsreturn.scanner

class TEReturnScannerTypeHandler(val screen: TEReturnScannerScreen) : (String) -> Unit {
  override fun invoke(text: String) {
    screen.viewModel.processCode(text, false)
    screen.scannerCamera?.stopFallbackAnalysis()
  }
}
