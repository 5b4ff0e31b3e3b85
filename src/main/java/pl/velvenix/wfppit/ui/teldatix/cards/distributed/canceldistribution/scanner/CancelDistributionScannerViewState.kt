/*
 * Immutable state for the cancel-distribution scanner screen, starting with the camera scanner and
 * not loading; withLoading returns a copy with only the loading flag changed.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.distributed.canceldistribution.scanner

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.mvvm.Loadable

data class CancelDistributionScannerViewState(
        override val isLoading: Boolean = false,
        val resume: Boolean = true,
        val scannedCodeLabel: String? = null,
        val scannerType: ScannerMethodType = ScannerMethodType.CAMERA,
        val isOnlyNFCScanner: Boolean = false
) : Loadable {

    override fun withLoading(isLoading: Boolean): Loadable = copy(isLoading = isLoading)
}
