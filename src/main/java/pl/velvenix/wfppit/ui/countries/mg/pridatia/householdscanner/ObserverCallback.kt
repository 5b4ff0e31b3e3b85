package pl.velvenix.wfppit.ui.countries.mg.pridatia.householdscanner

/**
 * Scan again (kind 1, the one the content uses): the camera is ready and takes codes again.
 */
class ObserverCallback(private val screen: MGHouseholdScannerScreen, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val viewModel = screen.getViewModel()
        viewModel.value = viewModel.value.copy(isCameraReady = true)
        screen.scanner?.startBarcodeAnalysis()
    }
}
