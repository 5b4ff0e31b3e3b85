/*
 * Immutable scanner state; withLoading returns a copy that changes only isLoading and keeps resume
 * and scannerMessage as they were.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia.documentscanner

import pl.velvenix.wfppit.mvvm.Loadable

data class HTDocumentScannerViewState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannerMessage: String? = null
) : Loadable {
    override fun withLoading(loading: Boolean): HTDocumentScannerViewState =
        copy(isLoading = loading)
}
