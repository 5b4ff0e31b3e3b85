/*
 * Creates the camera scanner once the preview view exists and stores it on the screen, where the
 * observer and the torch action reach it. Each detected barcode is processed through the view
 * model and pauses analysis.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinbarcodescanner

import androidx.camera.view.PreviewView
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import app.injection.ScannerCamera

internal class ScreenCallback(val screen: CGPinScannerScreen) : (PreviewView) -> Unit {

    override fun invoke(previewView: PreviewView) {
        val scanner = ScannerCamera(
            context = screen.requireContext(),
            lifecycleOwner = screen.viewLifecycleOwner,
            viewFinder = previewView,
        ).also {
            it.awaitCameraProvider()
            it.onBarcode = { barcode ->
                val viewModel = screen.viewModel
                viewModel.launchLoadingSingular {
                    processCodeBlock(barcode.code, viewModel)
                }
                this@ScreenCallback.screen.scanner?.stopBarcodeAnalysis()
            }
        }
        // Replaces any earlier scanner reference each time the preview is created.
        screen.scanner = scanner
    }
}
