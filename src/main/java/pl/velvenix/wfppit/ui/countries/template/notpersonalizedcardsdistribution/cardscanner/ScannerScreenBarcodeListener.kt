/*
 * Routes a code from the scanner screen into the view model; the action code fixed at construction
 * says whether the untyped value is a scanned barcode or typed text.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner

import pl.velvenix.wfppit.session.hideKeyboard
import app.injection.ScannedBarcode

// Action 0 handles a scanned barcode; any other action handles a manually inserted code.
class ScannerScreenBarcodeListener(
    private val screen: TEGalroViaScannerScreen,
    private val action: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                // Any other value type fails this cast with ClassCastException, so action 0 may
                // only be paired with the barcode source.
                val barcode = value as ScannedBarcode
                screen.viewModel.processCode(barcode.code)
                screen.cardScanner?.stopBarcodeAnalysis()
            }
            else -> {
                val insertedCode = value as String
                screen.viewModel.processCode(insertedCode)
                screen.activity?.hideKeyboard()
            }
        }
    }
}
