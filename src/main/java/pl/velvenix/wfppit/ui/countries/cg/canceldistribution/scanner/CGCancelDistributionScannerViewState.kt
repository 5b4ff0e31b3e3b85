package pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The Republic of Congo's cancel scanner: waiting for a code (progressValue), what was read, and the
 * method chosen.
 */
data class CGCancelDistributionScannerViewState(
    override val isLoading: Boolean = false,
    val progressValue: Boolean = true,
    val scannedCodeValue: String? = null,
    val selectedScannerMethodValue: ScannerMethodType = ScannerMethodType.CAMERA,
) : Loadable {
    override fun withLoading(isLoading: Boolean): CGCancelDistributionScannerViewState = copy(isLoading = isLoading)
}
