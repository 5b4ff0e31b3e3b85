/*
 * Screen state that is copied on each change; resume defaults to true, so camera analysis runs
 * from the start, and withLoading changes only the loading flag.
 */
package pl.velvenix.wfppit.ui.countries.lb.canceldistribution.scanner

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.mvvm.Loadable

data class LBCancelDistributionScannerViewState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannedCodeLabel: String? = null,
    val scannerType: ScannerMethodType = ScannerMethodType.CAMERA
) : Loadable {
    override fun withLoading(isLoading: Boolean): LBCancelDistributionScannerViewState {
        return copy(isLoading = isLoading)
    }
}
