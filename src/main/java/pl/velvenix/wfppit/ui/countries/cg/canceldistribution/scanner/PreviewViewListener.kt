/*
 * For each preview view, creates a ScannerCamera on the screen's context and view lifecycle and
 * waits for its provider binding. It routes barcodes to CameraScannerListener and text to
 * TextScannedListener, then stores the camera on the screen for the other listeners.
 */
package pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner

import androidx.camera.view.PreviewView
import app.injection.ScannerCamera

class PreviewViewListener(val screen: CGCancelDistributionScannerScreen) :
    (PreviewView) -> Unit {
    /**
     * Builds a camera for each new preview view.
     */
    override fun invoke(previewView: PreviewView) {
        val scannerCamera = ScannerCamera(
            screen.requireContext(),
            screen.viewLifecycleOwner,
            previewView
        )
        scannerCamera.awaitCameraProviderBinding()
        scannerCamera.onBarcode = CameraScannerListener(screen)
        scannerCamera.onCode = TextScannedListener(screen)
        screen.scannerCamera = scannerCamera
    }
}
