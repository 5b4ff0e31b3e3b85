package pl.velvenix.wfppit.ui.countries.zw.pridatia.documentscanner

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * Zimbabwe's ID document scanner's state (written from DocumentScannerAction, which sets allowScan
 * again): whether it takes codes now, and what was read last.
 */
data class DocumentScannerUiState(
    override val isLoading: Boolean = false,
    val allowScan: Boolean = true,
    val scannedCode: String? = null,
) : Loadable {
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}
