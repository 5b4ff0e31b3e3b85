package pl.velvenix.wfppit.ui.countries.cm.pridatia.documentscanner

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The ID document scanner: taking codes, or paused on an ID refused until scanned again.
 */
data class CMDocumentScannerState(
    override val isLoading: Boolean = false,
    val isScanning: Boolean = true,
) : Loadable {
    override fun withLoading(isLoading: Boolean): CMDocumentScannerState = copy(isLoading = isLoading)
}
