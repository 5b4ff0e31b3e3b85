package pl.velvenix.wfppit.ui.countries.ss.pridatia.documentscanner

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The card scanner's state: whether the camera reads codes, and the caption of the code last read.
 */
data class SSDocumentScannerViewState(
    override val isLoading: Boolean = false,
    val isScanning: Boolean = false,
    val scannedIdCaption: String? = null,
) : Loadable {
    override fun withLoading(isLoading: Boolean): Loadable = copy(isLoading = isLoading)
}
