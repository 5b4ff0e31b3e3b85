/*
 * Takes a camera scan result, starts processing its code under the view model's loading state,
 * then pauses barcode analysis.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner

import app.injection.ScannedBarcode
import pl.velvenix.wfppit.mvvm.launchLoading

class BarcodeScannedHandler(
  private val screen: LBHouseholdScannerScreen,
) : (Any?) -> Unit {
  override fun invoke(barcode: Any?): Unit {
      // Throws ClassCastException for anything but a ScannedBarcode.
      barcode as ScannedBarcode
      val viewModel = screen.viewModel
      viewModel.launchLoading {
        processCode(barcode.code, viewModel)
      }
      screen.barcodeScanner?.stopBarcodeAnalysis()
  }
}
