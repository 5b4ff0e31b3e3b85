/*
 * Turns off the torch of the screen's camera, if a camera exists.
 */
package pl.velvenix.wfppit.ui.countries.template.cardsreturn.scanner

class TEReturnScannerTorchHandler(val screen: TEReturnScannerScreen) : () -> Unit {
  override fun invoke() {
    screen.scannerCamera?.enableTorch(false)
  }
}
