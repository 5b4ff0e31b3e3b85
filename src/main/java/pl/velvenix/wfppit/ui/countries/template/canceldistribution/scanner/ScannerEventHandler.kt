/*
 * Turns callbacks from the cancel-distribution scanner screen into view model queries or camera
 * start and stop calls, one instance per callback kind. The value is cast without a check, so a
 * value of the wrong type for the kind throws ClassCastException.
 */
package pl.velvenix.wfppit.ui.countries.template.canceldistribution.scanner

import pl.velvenix.design.components.scanner.ScannerMethodType

// Kind 0 handles NFC tag ids, any other kind handles scanner state updates
class ScannerEventHandler(val screen: TECancelDistributionScannerScreen, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val tagId = value as String
                // Tag reads that arrive while the state is inactive are dropped.
                if (screen.viewModel.state.isActive) {
                    screen.viewModel.queryCard(tagId, true)
                }
            }
            else -> {
                val data = value as ScannerState
                if (data.isActive && data.scannerType == ScannerMethodType.CAMERA) {
                    // The safe calls make this a no-op while no camera is bound.
                    screen.scannerController?.startBarcodeAnalysis()
                } else {
                    screen.scannerController?.stopBarcodeAnalysis()
                }
            }
        }
    }
}
