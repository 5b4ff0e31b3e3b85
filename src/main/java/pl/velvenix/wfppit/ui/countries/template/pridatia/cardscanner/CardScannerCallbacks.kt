package pl.velvenix.wfppit.ui.countries.template.pridatia.cardscanner

import androidx.camera.view.PreviewView
import app.injection.ScannerCamera
import pl.velvenix.design.components.scanner.ScannerMethodType

/*
 * The card scanner's callbacks that the lowered CGPinScannerContent (its last case) builds, written
 * from their callers.
 */

/** The camera's preview: the camera reads one code at a time. */
class TECameraResultCallback(val screen: TECardScannerScreen, val action: Int) : (Any?) -> Unit {
    override fun invoke(preview: Any?) {
        screen.scanner = ScannerCamera(context = screen.requireContext(), lifecycleOwner = screen.viewLifecycleOwner,
            viewFinder = preview as PreviewView).apply {
            awaitCameraProvider()
            onBarcode = { barcode ->
                stopBarcodeAnalysis()
                screen.viewModel.processCode(barcode.code)
            }
        }
    }
}

/** 2: the camera or NFC chosen; 0: the number typed. */
class TEScannerCallback(val screen: TECardScannerScreen, val action: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (action == 2) {
            screen.viewModel.value = screen.viewModel.value.copy(method = value as ScannerMethodType)
        } else {
            screen.viewModel.processCode(value as String)
        }
    }
}

/** Scan again (1): the camera takes codes again. */
class TEScanAgainAction(val screen: TECardScannerScreen, val action: Int) : () -> Unit {
    override fun invoke() {
        screen.viewModel.scanAgain()
    }
}
