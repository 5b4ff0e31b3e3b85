/*
 * Handles scanner view events by kind. Kind 1 takes a PreviewView, builds a ScannerCamera on the
 * fragment's view lifecycle, stores it on the screen and installs a kind 0 handler as its barcode
 * callback. That handler sends each code to the view model and then stops further barcode
 * analysis.
 */
package pl.velvenix.wfppit.ui.countries.mg.pridatia.householdscanner

import androidx.camera.view.PreviewView
import app.injection.ScannedBarcode
import app.injection.ScannerCamera

class ScannerEventHandler(
    private val screen: MGHouseholdScannerScreen,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when(kind) {
            0 -> {
                screen.getViewModel().processCode((value as ScannedBarcode).code)
                screen.scanner?.stopBarcodeAnalysis()
            }
            else -> {
                screen.scanner = ScannerCamera(
                    screen.requireContext(),
                    screen.viewLifecycleOwner,
                    value as PreviewView,
                ).apply {
                    awaitCameraProvider()
                    onBarcode = ScannerEventHandler(screen, 0)
                }
            }
        }
    }
}
