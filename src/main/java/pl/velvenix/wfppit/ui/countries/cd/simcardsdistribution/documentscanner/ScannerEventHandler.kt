/*
 * Called with the preview view once it exists, this builds a ScannerCamera tied to the view
 * lifecycle and stores it in the screen's scanner field.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.documentscanner

import androidx.camera.view.PreviewView
import app.injection.ScannerCamera

internal class ScannerEventHandler(
    private val screen: CDSimcardsDocumentScannerScreen
) : (PreviewView) -> Unit {
    override fun invoke(previewView: PreviewView) {
        screen.scanner = ScannerCamera(
            context = screen.requireContext(),
            lifecycleOwner = screen.viewLifecycleOwner,
            viewFinder = previewView,
        ).apply {
            awaitCameraProvider()
            // From here on, camera barcodes reach processCode.
            onBarcode = BarcodeHandler(screen)
        }
    }
}
