/*
 * Holds the card scanner's UI state: the loading flag, whether scanning resumes, the last scanned
 * label, and the scanner method, which defaults to the camera.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.cardscanner

import pl.velvenix.design.components.scanner.ScannerMethodType
import pl.velvenix.wfppit.mvvm.Loadable

data class HTCardScannerViewState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannedCodeLabel: String? = null,
    val scannerType: ScannerMethodType = ScannerMethodType.CAMERA,
) : Loadable {
    override fun withLoading(isLoading: Boolean): Loadable = copy(isLoading = isLoading)
}
