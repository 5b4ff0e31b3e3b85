package pl.velvenix.wfppit.ui.countries.pe.pridatia.cardscanner

import androidx.camera.view.PreviewView
import app.injection.ScannerCamera
import pl.velvenix.design.components.scanner.ScannerMethodType

/*
 * Peru's card scanner's callbacks that the lowered CGPinScannerContent (its case 4) builds, over the
 * screen's state (it has no view model of its own).
 */

/** A code read or typed: shown, the camera waiting for scan again. */
private fun PECardScannerScreen.onCode(code: String) {
    state.value = state.value!!.copy(resume = false, scannedCodeLabel = code.trim().uppercase())
}

/** The camera's preview: the camera reads the card's barcode. */
class PECameraResultCallback(val screen: PECardScannerScreen, val action: Int) : (Any?) -> Unit {
    override fun invoke(preview: Any?) {
        screen.scanner = ScannerCamera(context = screen.requireContext(), lifecycleOwner = screen.viewLifecycleOwner,
            viewFinder = preview as PreviewView).also {
            it.awaitCameraProvider()
            it.onBarcode = { barcode -> if (screen.state.value!!.resume) screen.onCode(barcode.code) }
        }
    }
}

/** The camera or NFC chosen. */
class PEScannerMethodCallback(val screen: PECardScannerScreen) : (Any?) -> Unit {
    override fun invoke(method: Any?) {
        screen.state.value = screen.state.value!!.copy(scannerType = method as ScannerMethodType)
    }
}

/** Scan again: the camera takes codes again. */
class PEScanAgainAction(val screen: PECardScannerScreen) : () -> Unit {
    override fun invoke() {
        screen.state.value = screen.state.value!!.copy(resume = true)
    }
}

/** The number typed (0). */
class PEManualEntryCallback(val screen: PECardScannerScreen, val action: Int) : (Any?) -> Unit {
    override fun invoke(code: Any?) = screen.onCode(code as String)
}
