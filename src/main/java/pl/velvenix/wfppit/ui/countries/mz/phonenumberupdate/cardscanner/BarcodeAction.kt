/*
 * Turns a scanner callback value into a call to the view model's processCode, run through
 * launchLoadingSingular. After launching, a camera read also stops barcode analysis, and a typed
 * code also hides the keyboard.
 */
package pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.cardscanner

import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.hideKeyboard
import app.injection.ScannedBarcode

// Id 0 handles a barcode read by the camera, any other id a code typed in by hand.
class BarcodeAction(
    private val screen: MZPhoneNumberUpdateCardScannerScreen, private val id: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                // The cast throws ClassCastException if id 0 is given a value that is not a
                // ScannedBarcode, so callers must match the id to the callback's value type.
                val barcode = value as ScannedBarcode

                screen.viewModel.launchLoadingSingular {
                    screen.viewModel.processCode(barcode.code)
                }
                screen.barcodeScanner?.stopBarcodeAnalysis()
            }

            else -> {
                // Here the value must be a String; any other type throws on the cast.
                val insertedCode = value as String

                screen.viewModel.launchLoadingSingular {
                    screen.viewModel.processCode(insertedCode)
                }
                // When the fragment has no activity, the method returns early and the keyboard is
                // left as it is.
                hideKeyboard(screen.activity ?: return)
            }
        }
    }
}
