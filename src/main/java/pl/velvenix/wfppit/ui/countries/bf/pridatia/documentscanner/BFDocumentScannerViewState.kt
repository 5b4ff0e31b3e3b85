/*
 * Immutable state for the scanner screen; withLoading returns a copy with only isLoading changed.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.documentscanner

import pl.velvenix.wfppit.mvvm.Loadable

data class BFDocumentScannerViewState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannerMessage: String? = null,
    val isOCREnabled: Boolean = false
) : Loadable {
    override fun withLoading(loading: Boolean): BFDocumentScannerViewState =
        copy(isLoading = loading)
}
