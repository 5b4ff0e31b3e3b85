/*
 * Immutable view state of the handed-over cards scanner, changed only through copies. Its defaults
 * (scanning resumed, camera scanner, no label, zero count) are what the view model starts with and
 * resets to.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.mvvm.Loadable

data class SRFHandedOverCardsScannerViewState(
    override val isLoading: Boolean = false,
    val resume:Boolean = true,
    val scannedCodeLabel: String? = null,
    val scannerType: ScannerMethodType = ScannerMethodType.CAMERA,
    val shouldShowFinishScanButton:Boolean = false,
    val scannedPaymentsCount: Int = 0,
    val chosenBox: String? = null,
    val nfcScanStatus: String? = null,

) : Loadable {

    /**
     * Implements `Loadable` by copying, so every other field keeps its value.
     */
    override fun withLoading(loading: Boolean): SRFHandedOverCardsScannerViewState {
        return copy(isLoading = loading)
    }

    fun withResume(resume: Boolean): SRFHandedOverCardsScannerViewState {
        return copy(resume = resume)
    }
}
