/*
 * Holds the pin scanner's view state. The defaults describe an idle camera scanner that is resumed
 * and shows no scanned code, and withLoading changes only the loading flag.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinscanner

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.mvvm.Loadable

data class CGPinScannerViewState(
        override val isLoading: Boolean = false,
        val resume: Boolean = true,
        val scannedCodeLabel: String?  = null,
        val scannerType: ScannerMethodType = ScannerMethodType.CAMERA
) : Loadable {
    override fun withLoading(isLoading: Boolean): Loadable = copy(isLoading = isLoading)
}
