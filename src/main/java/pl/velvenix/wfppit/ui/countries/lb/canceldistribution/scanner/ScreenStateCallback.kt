/*
 * Maps each view state to the camera: barcode analysis runs only while resume is true with the
 * CAMERA type, and is stopped in every other state.
 */
package pl.velvenix.wfppit.ui.countries.lb.canceldistribution.scanner

import pl.velvenix.design.components.scanner.ScannerMethodType

internal class ScreenStateCallback(private val thisRef: LBCancelDistributionScannerScreen) :
    (LBCancelDistributionScannerViewState) -> Unit {
    override fun invoke(value: LBCancelDistributionScannerViewState) {
        if (value.resume && value.scannerType == ScannerMethodType.CAMERA) {
            thisRef.scannerCamera?.startBarcodeAnalysis()
        } else {
            thisRef.scannerCamera?.stopBarcodeAnalysis()
        }
    }

}
