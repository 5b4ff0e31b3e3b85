/*
 * Handles a barcode from the camera scanner. The value must be a ScannedBarcode, and its code is
 * processed in a loading coroutine. Barcode analysis then stops so that no further codes arrive
 * meanwhile.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardscanner

import app.injection.ScannedBarcode
import pl.velvenix.wfppit.mvvm.launchLoadingSingular

internal class BarcodeDetectedHandler(internal val screen: CDSimcardsCardScannerScreen) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val scannedBarcode = value as ScannedBarcode

        val scannerViewModel = screen.viewModel

        scannerViewModel.launchLoadingSingular {
            scannerViewModel.processCode(scannedBarcode.code)
        }
        //prevent processing other barcodes
        screen.scanner?.stopBarcodeAnalysis()
    }
}
