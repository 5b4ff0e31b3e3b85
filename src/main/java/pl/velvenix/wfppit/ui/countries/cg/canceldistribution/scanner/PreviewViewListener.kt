package pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner

import androidx.camera.view.PreviewView
import app.injection.ScannerCamera

class PreviewViewListener(val screen: CGCancelDistributionScannerScreen) :
    (PreviewView) -> Unit {
    /**
     * Builds a camera for each new preview view, using the license values from the scanner
     * settings.
     */
    override fun invoke(previewView: PreviewView) {
        val scannerCamera = ScannerCamera(
            screen.requireContext(),
            screen.viewLifecycleOwner,
            previewView,
            screen.configuration.configuration.scannerSettings.camera.licenseKey,
            screen.configuration.configuration.scannerSettings.camera.licenseId
        )
        scannerCamera.awaitCameraProviderBinding()
        scannerCamera.onBarcodeScanned = CameraScannerListener(screen)
        scannerCamera.onTextScanned = TextScannedListener(screen)
        // Callbacks are attached before the camera is stored on the screen, so code that reaches
        // screen.scannerCamera finds it already wired.
        screen.scannerCamera = scannerCamera
    }
}
