package pl.velvenix.wfppit.ui.countries.td.simcardsdistribution.cardscanner

/**
 * Chad's SIM card scanner's Scan again, as DuplicateIdSelectionContent's case 8 hands it ([kind] 1): the
 * card read is dropped and the camera reads again.
 */
class StartScanningFunction(private val screen: TDSimcardsCardScannerScreen, private val kind: Int) : () -> Unit {
    override fun invoke() {
        screen.scannedCode = null
        screen.cameraScanner?.startBarcodeAnalysis()
    }
}

/**
 * The card's number typed on Chad's SIM card scanner (DuplicateIdSelectionContent's case 8, [kind] 1): kept
 * as a card read is, the camera paused.
 */
class ManualInputFunction(private val screen: TDSimcardsCardScannerScreen, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(number: Any?) {
        screen.cameraScanner?.stopBarcodeAnalysis()
        screen.scannedCode = number as String
    }
}
