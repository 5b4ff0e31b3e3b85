package pl.velvenix.wfppit.ui.countries.so.verification.simcards.householdscanner

/**
 * The household scanner's Scan again, as DuplicateIdSelectionContent's case 6 hands it ([kind] 1): the
 * view model scans again.
 */
class StartScanningFunction(private val screen: SOVerificationHouseholdScannerScreen, private val kind: Int) : () -> Unit {
    override fun invoke() = screen.viewModel.resume()
}

/**
 * The household's number typed on the scanner (DuplicateIdSelectionContent's case 6, [kind] 1): looked up
 * as a number read is, the camera paused.
 */
class ManualInputFunction(private val screen: SOVerificationHouseholdScannerScreen, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(number: Any?) {
        screen.scanner?.stopBarcodeAnalysis()
        screen.viewModel.onHouseholdScanned(number as String)
    }
}
