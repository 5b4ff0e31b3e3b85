package pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinscanner

import androidx.camera.view.PreviewView
import app.injection.ScannerCamera
import pl.velvenix.design.components.scanner.ScannerMethodType

/*
 * The PIN card scanner's callbacks that its lowered content (CGPinScannerContent's case 0) builds,
 * written from their callers.
 */

/** The camera's preview (the content's camera result, handler 17): the camera reads the card's barcode. */
class PinScannerCameraHandler(val action: Int, val screen: CGPinScannerScreen) : (Any?) -> Unit {
    override fun invoke(preview: Any?) {
        screen.scanner = ScannerCamera(context = screen.requireContext(), lifecycleOwner = screen.viewLifecycleOwner,
            viewFinder = preview as PreviewView).also {
            it.awaitCameraProvider()
            it.onBarcode = { barcode -> screen.onCardNumber(barcode.code) }
        }
    }
}

/** 2: the camera or NFC chosen; 0: the card's number typed, checked as a read one. */
class ScannerCallback(val screen: CGPinScannerScreen, val action: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (action == 2) {
            screen.viewModel.value = screen.viewModel.value.copy(scannerType = value as ScannerMethodType)
        } else {
            screen.onCardNumber(value as String)
        }
    }
}

/** Scan again (1): the camera reads codes again. */
class ScannerAction(val screen: CGPinScannerScreen, val action: Int) : () -> Unit {
    override fun invoke() {
        screen.viewModel.resetScanner()
    }
}
