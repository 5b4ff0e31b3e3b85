/*
 * Once the preview view exists, builds a ScannerCamera tied to the fragment's view lifecycle and
 * routes its barcodes and text to the view model through the screen callbacks. It then stores the
 * camera on the screen for the other callbacks.
 */
package pl.velvenix.wfppit.ui.countries.lb.canceldistribution.scanner

import androidx.camera.view.PreviewView
import app.injection.ScannerCamera

internal class PreviewCallback(private val thisRef: LBCancelDistributionScannerScreen) :
        (PreviewView) -> Unit {
    override fun invoke(previewView: PreviewView) {
        val scannerCamera = ScannerCamera(
                thisRef.requireContext(),
                thisRef.viewLifecycleOwner,
                previewView,
        )
        scannerCamera.awaitCameraProvider()
        scannerCamera.onBarcode = BarcodeCallback(thisRef)
        scannerCamera.onCode = ScannedTextCallback(thisRef)
        thisRef.scannerCamera = scannerCamera
    }

}
