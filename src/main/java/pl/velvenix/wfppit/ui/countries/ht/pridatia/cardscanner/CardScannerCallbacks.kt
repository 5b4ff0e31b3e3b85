package pl.velvenix.wfppit.ui.countries.ht.pridatia.cardscanner

import androidx.camera.view.PreviewView
import app.injection.ScannerCamera
import java.util.Locale
import pl.velvenix.design.components.scanner.ScannerMethodType

/*
 * The card scanner's callbacks that the lowered CGPinScannerContent (its case 2) builds, written from
 * their callers.
 */

/** The camera's preview: the camera reads the card's barcode while the scanner takes codes. */
class HTCameraResultCallback(val screen: HTCardScannerScreen, val action: Int) : (Any?) -> Unit {
    override fun invoke(preview: Any?) {
        screen.scanner = ScannerCamera(context = screen.requireContext(), lifecycleOwner = screen.viewLifecycleOwner,
            viewFinder = preview as PreviewView).also {
            it.awaitCameraProvider()
            it.onBarcode = { barcode -> if (screen.viewModel.value.resume) screen.validate(barcode.code, isBarcode = true) }
        }
    }
}

/** The camera or NFC chosen. */
class HTScannerMethodCallback(val screen: HTCardScannerScreen, val action: Int) : (Any?) -> Unit {
    override fun invoke(method: Any?) {
        screen.viewModel.value = screen.viewModel.value.copy(scannerType = method as ScannerMethodType)
    }
}

/** Scan again: the camera reads codes again. */
class HTScanAgainAction(val screen: HTCardScannerScreen) : () -> Unit {
    override fun invoke() {
        screen.viewModel.resumeScanning()
    }
}

/** The number typed. */
class HTManualEntryCallback(val screen: HTCardScannerScreen) : (Any?) -> Unit {
    override fun invoke(code: Any?) {
        screen.validate((code as String).uppercase(Locale.ROOT), isBarcode = false)
    }
}
