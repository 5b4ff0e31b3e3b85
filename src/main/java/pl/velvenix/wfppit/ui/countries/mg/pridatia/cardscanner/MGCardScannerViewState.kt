/*
 * Holds the scanner screen state. By default it is not loading, scanning is resumed, there is no
 * scanned label and the camera scanner is used; withLoading changes isLoading through copy.
 */
package pl.velvenix.wfppit.ui.countries.mg.pridatia.cardscanner

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.mvvm.Loadable

data class MGCardScannerViewState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannedCodeLabel: String? = null,
    val scannerType: ScannerMethodType = ScannerMethodType.CAMERA
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)
}
