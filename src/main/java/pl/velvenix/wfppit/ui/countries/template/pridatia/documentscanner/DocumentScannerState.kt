package pl.velvenix.wfppit.ui.countries.template.pridatia.documentscanner

import pl.velvenix.wfppit.mvvm.Loadable

/**
 * The collector's ID scanner: whether it takes codes now, and what was read last.
 */
data class DocumentScannerState(
    override val isLoading: Boolean = false,
    val isScanning: Boolean = true,
    val scannedIdMessage: String? = null,
) : Loadable {
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)

    /** The message under the name the content reads (DuplicateIdSelectionContent's case 11). */
    val errorMessage: String? get() = scannedIdMessage
}
