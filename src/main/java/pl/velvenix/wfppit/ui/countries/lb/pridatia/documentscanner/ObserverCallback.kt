/*
 * Serves two roles chosen by fromInitialize. With 0 it takes a view state and starts or stops
 * barcode analysis by its resumed flag. Otherwise it takes a PreviewView, builds a ScannerCamera
 * on it tied to the screen's view lifecycle, sets BarcodeListener as its barcode handler and
 * stores it on the screen.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.documentscanner

import androidx.camera.view.PreviewView
import app.injection.ScannerCamera

class ObserverCallback(val screen: LBDocumentScannerScreen, val fromInitialize : Int) : (Any) -> Unit {
    override fun invoke(data: Any) {
        if (fromInitialize == 0) {
            // A value of the other type throws ClassCastException, so the mode must match what the
            // caller emits.
            val viewState = data as LBDocumentScannerViewState
            if (viewState.resumed) {
                screen.barcodeScanner?.startBarcodeAnalysis()
            } else {
                screen.barcodeScanner?.stopBarcodeAnalysis()
            }
        } else {
            val previewView = data as PreviewView
            val scanner = ScannerCamera(
                context = screen.requireContext(),
                lifecycleOwner = screen.viewLifecycleOwner,
                viewFinder = previewView,
            ).apply {
                awaitCameraProvider()
                onBarcode = BarcodeListener(screen)
            }
            // Replaces any scanner stored before, and the screen no longer references the old one.
            screen.barcodeScanner = scanner
        }
    }
}
