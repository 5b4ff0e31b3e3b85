/*
 * Immutable scanner screen state; withLoading returns a copy with only isLoading changed.
 */
package pl.velvenix.wfppit.ui.countries.gt.pridatia.documentscanner

import pl.velvenix.wfppit.mvvm.Loadable

data class GTDocumentScannerViewState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannerMessage: String? = null
) : Loadable {
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}
