/*
 * Holds the scanner screen state; withLoading returns a copy that changes only isLoading and
 * leaves resume and scannerMessage untouched.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.documentscanner

import pl.velvenix.wfppit.mvvm.Loadable

data class CGPinDocumentScannerViewState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannerMessage: String? = null,
): Loadable {
    override fun withLoading(loading: Boolean): CGPinDocumentScannerViewState {
        return this.copy(isLoading = loading)
    }
}
