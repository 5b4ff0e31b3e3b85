/*
 * Immutable scanner screen state that starts not loading, with scanning resumed and the camera
 * method; withLoading returns a copy for the Loadable contract.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardscanner

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.mvvm.Loadable

data class TEZINLICardScannerViewState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannedCodeLabel: String? = null,
    val scannerType: ScannerMethodType = ScannerMethodType.CAMERA
) : Loadable {
    override fun withLoading(isLoading: Boolean): TEZINLICardScannerViewState = copy(isLoading = isLoading)
}
