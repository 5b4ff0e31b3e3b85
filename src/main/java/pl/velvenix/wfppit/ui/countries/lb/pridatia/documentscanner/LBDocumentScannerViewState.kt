/*
 * Holds the document scanner's screen state; withLoading switches isLoading through a copy and
 * leaves resumed and scannerMessage unchanged.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.documentscanner

import pl.velvenix.wfppit.mvvm.Loadable

data class LBDocumentScannerViewState(
    override val isLoading: Boolean = false,
    val resumed: Boolean = true,
    val scannerMessage: String? = null
) : Loadable {

    override fun withLoading(loading: Boolean): LBDocumentScannerViewState {
        return copy(isLoading = loading)
    }
}
