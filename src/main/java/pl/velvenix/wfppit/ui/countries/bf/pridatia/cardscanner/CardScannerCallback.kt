/*
 * Dispatches one of three screen events by kind and casts p1 to the type that kind expects; a
 * wrong type fails with ClassCastException. Typed and scanned codes both go to
 * viewModel.validateCardNumber inside launchLoadingSingular. The preview event creates the
 * ScannerCamera, and each barcode it detects comes back through a new kind-1 callback. The result
 * is always Unit.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.cardscanner

import androidx.camera.view.PreviewView
import functional.ValueCallback
import app.injection.ScannedBarcode
import app.injection.ScannerCamera
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.hideKeyboard

// kind 0: manually entered code, 1: scanned barcode, otherwise: camera preview is ready
class CardScannerCallback(
    val screen: BFCardScannerScreen,
    val kind: Int
) : ValueCallback<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val insertedCode = p1 as String
                screen.apply {
                    val model = viewModel
                    model.launchLoadingSingular {
                        model.validateCardNumber(insertedCode, false)
                    }
                    // host() may be null, in which case the keyboard is left as it is.
                    host()?.hideKeyboard()
                }
            }
            1 -> {
                val barcode = p1 as ScannedBarcode
                screen.apply {
                    val model = viewModel
                    val code = barcode.code
                    model.launchLoadingSingular {
                        model.validateCardNumber(code, false)
                    }
                    // Barcode analysis is stopped right after validation is launched. The ?. skips
                    // the call while screen.scannerCamera is still null.
                    scannerCamera?.stopBarcodeAnalysis()
                }
            }
            else -> {
                val previewView = p1 as PreviewView
                screen.apply {
                    scannerCamera =
                        ScannerCamera(
                            this.requireContext(),
                            lifecycleOwner(),
                            previewView,
                            configuration.configuration.cardCodes.camera.primaryCode,
                            configuration.configuration.cardCodes.camera.secondaryCode
                        ).apply {
                            awaitCameraProvider()
                            // Each detected barcode builds a fresh kind-1 callback, so it takes
                            // the same path as the 1 branch above.
                            onBarcode = { CardScannerCallback(this@CardScannerCallback.screen, 1).invoke(it) }
                        }
                }
            }
        }
        return Unit
    }

}
