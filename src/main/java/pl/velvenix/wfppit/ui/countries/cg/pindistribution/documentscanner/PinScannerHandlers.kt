package pl.velvenix.wfppit.ui.countries.cg.pindistribution.documentscanner

import androidx.camera.view.PreviewView
import app.injection.ScannerCamera

/*
 * The PIN document scanner's handlers that the lowered CardVerificationSuccessContent's case for
 * this screen remembers: the camera's picture, Scan again and the typed number.
 */

/**
 * Action 1 takes the camera's picture: the code read goes to the screen as the ID typed would.
 */
class PinScannerStateHandler(val screen: CGPinDocumentScannerScreen, val action: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        screen.scanner = ScannerCamera(screen.requireContext(), screen.viewLifecycleOwner, value as PreviewView).apply {
            onBarcode = { screen.process(it.code) }
            awaitCameraProvider()
        }
    }
}

/**
 * Action 0 reads again: the last code's message goes and the camera resumes.
 */
class PinScanAgainHandler(val screen: CGPinDocumentScannerScreen, val action: Int) : () -> Unit {
    override fun invoke() {
        screen.viewModel.value = screen.viewModel.value.copy(resume = true, scannerMessage = null)
        screen.scanner?.startBarcodeAnalysis()
    }
}

class PinInsertedCodeHandler(val screen: CGPinDocumentScannerScreen) : (Any?) -> Unit {
    override fun invoke(value: Any?) = screen.process(value as String)
}
