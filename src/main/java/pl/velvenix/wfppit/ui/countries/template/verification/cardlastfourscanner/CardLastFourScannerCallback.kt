/*
 * Turns either a scanned barcode or a typed code into one call to processCode, run through
 * launchLoadingSingular on the screen's view model.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.cardlastfourscanner

import app.injection.ScannedBarcode
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.hideKeyboard

// kind 0 handles a scanned barcode, any other kind a code typed in by hand
class CardLastFourScannerCallback(val screen: TEVerificationCardLastFourScannerScreen, val kind: Int) :
        (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // This cast throws ClassCastException unless kind 0 receives a ScannedBarcode; the
                // other branch likewise needs a String.
                val barcode = value as ScannedBarcode
                val viewModel = screen.viewModel
                val code = barcode.code
                viewModel.launchLoadingSingular {
                    viewModel.processCode(code)
                }
                // Barcode analysis stops after the code is handed over; if the view is already
                // destroyed, scanner is null and nothing is stopped.
                screen.scanner?.stopBarcodeAnalysis()
            }
            else -> {
                val insertedCode = value as String
                val viewModel = screen.viewModel
                viewModel.launchLoadingSingular {
                    viewModel.processCode(insertedCode)
                }
                // The keyboard is hidden only while the fragment is attached to an activity.
                screen.activity?.let {
                    hideKeyboard(it)
                }
            }
        }
    }
}
