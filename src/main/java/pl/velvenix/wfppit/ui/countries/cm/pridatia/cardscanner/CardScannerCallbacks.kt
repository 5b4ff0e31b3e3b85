package pl.velvenix.wfppit.ui.countries.cm.pridatia.cardscanner

import androidx.camera.view.PreviewView
import app.injection.ScannerCamera
import pl.velvenix.design.components.scanner.ScannerMethodType

/*
 * The card scanner's callbacks that the lowered CGPinScannerContent (its case 1) builds, written from
 * their callers.
 */

/** The camera's preview: the camera reads the card's barcode, checked by the view model. */
class CMCameraResultCallback(val screen: CMCardScannerScreen, val action: Int) : (Any?) -> Unit {
    override fun invoke(preview: Any?) {
        screen.scanner = ScannerCamera(context = screen.requireContext(), lifecycleOwner = screen.viewLifecycleOwner,
            viewFinder = preview as PreviewView).also {
            it.awaitCameraProvider()
            it.onBarcode = { barcode -> screen.viewModel.processCode(barcode.code) }
        }
    }
}

/** The camera or NFC chosen. */
class CMScannerMethodCallback(val screen: CMCardScannerScreen, val action: Int) : (Any?) -> Unit {
    override fun invoke(method: Any?) {
        screen.viewModel.value = screen.viewModel.value.copy(scannerType = method as ScannerMethodType)
    }
}

/** Scan again: codes are taken again. */
class CMScanAgainAction(val screen: CMCardScannerScreen) : () -> Unit {
    override fun invoke() {
        screen.viewModel.scanAgain()
    }
}

/** The number typed: checked as a scanned one. */
class CMManualEntryCallback(val screen: CMCardScannerScreen) : (Any?) -> Unit {
    override fun invoke(code: Any?) {
        screen.viewModel.scanAgain()
        screen.viewModel.processCode(code as String)
    }
}
