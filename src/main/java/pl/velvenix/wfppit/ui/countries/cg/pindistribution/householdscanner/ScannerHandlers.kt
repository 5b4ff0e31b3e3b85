package pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdscanner

import pl.velvenix.wfppit.session.hideKeyboard

/**
 * Scan again (handler 1, the one the lowered content names): the camera reads codes again.
 */
class ScannerResultHandler(val screen: CGPinHouseholdScannerScreen, val action: Int) : () -> Unit {
    override fun invoke() {
        screen.barcodeScanner?.startBarcodeAnalysis()
    }
}

/**
 * The code typed by hand (handler 1, the one the lowered content names): it is looked up, the keyboard hidden.
 */
class ScannerInputHandler(val screen: CGPinHouseholdScannerScreen, val action: Int) : (Any?) -> Unit {
    override fun invoke(code: Any?) {
        screen.viewModel.processCode(code as String)
        screen.activity?.let { hideKeyboard(it) }
    }
}
