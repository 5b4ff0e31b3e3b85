/*
 * Holds the immutable document scanner state: a loading flag, a resume flag that starts true, and
 * an optional scanner message.
 */
package pl.velvenix.wfppit.ui.countries.cg.pridatia.documentscanner

import pl.velvenix.wfppit.mvvm.Loadable

internal data class CGDocumentScannerViewState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannerMessage: String? = null,
) : Loadable {
    /**
     * Only isLoading changes, and all other fields are kept.
     */
    override fun withLoading(isLoading: Boolean): CGDocumentScannerViewState = copy(isLoading = isLoading)
}
