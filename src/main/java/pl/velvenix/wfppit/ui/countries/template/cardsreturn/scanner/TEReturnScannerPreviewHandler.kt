/*
 * Builds the screen's ScannerCamera once the preview view exists, with no cache key or format. It
 * wires the camera's barcode and text callbacks to handlers that pass codes to the view model.
 */
package pl.velvenix.wfppit.ui.countries.template.cardsreturn.scanner

import androidx.camera.view.PreviewView
import app.injection.ScannerCamera

class TEReturnScannerPreviewHandler(val screen: TEReturnScannerScreen) : (PreviewView) -> Unit {
  override fun invoke(previewView: PreviewView) {
    screen.scannerCamera = ScannerCamera(
      context = screen.requireContext(),
      lifecycleOwner = screen.viewLifecycleOwner,
      viewFinder = previewView,
      cacheKey = null,
      format = null,
    )
      .apply {
        awaitCameraProviderBinding()
        onBarcode = TEReturnScannerBarcodeHandler(screen)
        onCode = TEReturnScannerTypeHandler(screen)
      }
  }
}
