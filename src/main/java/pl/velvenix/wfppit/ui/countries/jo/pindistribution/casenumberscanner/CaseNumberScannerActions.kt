package pl.velvenix.wfppit.ui.countries.jo.pindistribution.casenumberscanner

import pl.velvenix.wfppit.mvvm.launchLoadingSingular

/**
 * Scan again (action 1, the one the lowered content names): the camera reads codes again.
 */
class CaseNumberScannerAction(val screen: JOPinCaseNumberScannerScreen, val action: Int) : () -> Unit {
    override fun invoke() {
        screen.scanner?.startBarcodeAnalysis()
        screen.viewModel.value = screen.viewModel.value.copy(isScanning = true)
    }
}

/**
 * The case number typed by hand (callback 1, the one the lowered content names): it is looked up.
 */
class CaseNumberScannerCallback(val screen: JOPinCaseNumberScannerScreen, val action: Int) : (Any?) -> Unit {
    override fun invoke(number: Any?) {
        screen.viewModel.launchLoadingSingular { screen.viewModel.findCard((number as String).trim().uppercase()) }
    }
}
