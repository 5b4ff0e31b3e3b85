package pl.velvenix.wfppit.ui.countries.lb.pridatia.cardscanner

import androidx.camera.view.PreviewView
import pl.velvenix.design.components.scanner.ScannerMethodType

/*
 * The card scanner's callbacks that the lowered CGPinScannerContent (its case 3) builds, written from
 * their callers.
 */

/** The camera's preview: the camera reads the card's barcode. */
class LBCameraResultCallback(val screen: LBCardScannerScreen, val action: Int) : (Any?) -> Unit {
    override fun invoke(preview: Any?) = screen.bindCamera(preview as PreviewView)
}

/** 2: the camera or NFC chosen; 0: the card's number typed. */
class LBScannerCallback(val screen: LBCardScannerScreen, val action: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (action == 2) screen.selectMethod(value as ScannerMethodType) else screen.validate(value as String, isBarcode = false)
    }
}

/** Scan again (1): the scanner takes codes again. */
class LBScanAgainAction(val screen: LBCardScannerScreen, val action: Int) : () -> Unit {
    override fun invoke() {
        screen.viewModel.resetScanner()
    }
}
