/*
 * Adapts scanner and text-field callbacks into calls to the screen's view model, with the mode
 * choosing how the parameter is read.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.documentscanner

import pl.velvenix.wfppit.session.hideKeyboard
import app.injection.ScannedBarcode

// Mode 0 handles a scanned barcode, any other mode a manually inserted code.
class ScanResultListener(private val screen: BFDocumentScannerScreen, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if a mode-0 listener gets anything but a
                // ScannedBarcode.
                param as ScannedBarcode
                screen.viewModel.processCode(param.code)
                // Stops analysis after handing over the code, so one start yields one barcode.
                screen.scanner?.stopBarcodeAnalysis()
            }
            else -> {
                param as String
                screen.viewModel.processCode(param)
                screen.activity?.hideKeyboard()
            }
        }
    }
}
