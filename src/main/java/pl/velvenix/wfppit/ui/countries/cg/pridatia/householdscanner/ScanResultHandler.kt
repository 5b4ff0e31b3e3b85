/*
 * Adapts camera callbacks and manual-entry callbacks into one function that launches processCode
 * on the screen's view model.
 */
package pl.velvenix.wfppit.ui.countries.cg.pridatia.householdscanner

import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.hideKeyboard
import app.injection.ScannedBarcode

/**
 * Handles a scanned barcode ([TYPE_BARCODE]) or, for any other type, a manually inserted code.
 */
class ScanResultHandler(
    val screen: CGHouseholdScannerScreen,
    val type: Int,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (type) {
            TYPE_BARCODE -> {
                // A barcode handler must receive a ScannedBarcode; any other input fails the cast.
                val barcode = input as ScannedBarcode
                with(screen.viewModel) {
                    launchLoadingSingular { processCode(barcode.code) }
                    // Analysis stops right after the lookup is launched, and restarts only once
                    // the state has resume set to true again, as after onResume.
                    screen.scannerCamera?.stopBarcodeAnalysis()
                }
            }
            else -> {
                // Any type other than TYPE_BARCODE expects a String.
                val insertedCode = input as String
                with(screen.viewModel) {
                    launchLoadingSingular { processCode(insertedCode) }
                    screen.activity?.let { hideKeyboard(it) }
                }
            }
        }
    }

    companion object {
        const val TYPE_BARCODE = 0
    }
}
