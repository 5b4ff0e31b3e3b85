/*
 * Picks its job by mode. With 0 it turns barcode analysis on or off to match a state's isScanning.
 * With any other mode it builds a camera for a PreviewView and stores it on the screen, where the
 * barcode handler and state updates find it.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia.documentscanner

import androidx.camera.view.PreviewView
import app.injection.ScannerCamera

class ScannerSetupHandler(private val screen: TEDocumentScannerScreen, private val mode: Int): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> this.firstStep(p1 as DocumentScannerState)
            else-> this.secondStep(p1 as PreviewView)
        }
    }

    private fun secondStep(previewView: PreviewView){
        ScannerCamera(
            context = screen.requireContext(),
            lifecycleOwner = screen.viewLifecycleOwner,
            viewFinder = previewView,
        ).apply {
                this.awaitCameraProvider()
                this.onBarcode = BarcodeScanHandler(screen)
                // Until this runs, screen.scanner stays null, so state updates reaching firstStep
                // start or stop nothing.
                screen.scanner = this
            }
    }

    private fun firstStep(state: DocumentScannerState){
        if (state.isScanning) {
            screen.scanner?.startBarcodeAnalysis()
        } else {
            screen.scanner?.stopBarcodeAnalysis()
        }
    }
}
