/*
 * Holds the card scanner screen's state; withLoading returns a copy with only isLoading changed,
 * and resume starts as true.
 */
package pl.velvenix.wfppit.ui.countries.zw.pridatia.cardscanner

import pl.velvenix.wfppit.mvvm.Loadable

data class ZWCardScannerViewState(
    override val isLoading: Boolean = false,
    val resume: Boolean = true,
    val scannedCodeLabel: String? = null
) : Loadable {

    override fun withLoading(loading: Boolean): ZWCardScannerViewState {
        return copy(isLoading = loading)
    }
}
