package pl.velvenix.wfppit.ui.countries.so.verification.simcards.householdscanner

import app.injection.ScannedBarcode

/** The household barcode the camera reads (ScreenEventHandler's case 5 names it, [kind] 0): the scan paused, the household looked up. */
class SOHouseholdScannerBarcodeListener(private val screen: SOVerificationHouseholdScannerScreen, private val kind: Int) : (ScannedBarcode) -> Unit {
    override fun invoke(barcode: ScannedBarcode) {
        screen.scanner?.stopBarcodeAnalysis()
        screen.viewModel.onHouseholdScanned(barcode.code)
    }
}
