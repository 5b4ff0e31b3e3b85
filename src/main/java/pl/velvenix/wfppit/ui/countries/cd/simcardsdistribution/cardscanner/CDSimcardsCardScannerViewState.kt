/*
 * Immutable view state for the card scanner screen. withLoading satisfies Loadable by returning a
 * copy in which only isLoading changes, so screenResume and scannedCodeLabel keep their values.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.cardscanner

import pl.velvenix.wfppit.mvvm.Loadable

data class CDSimcardsCardScannerViewState(
    override val isLoading: Boolean = false,
    val screenResume: Boolean = true,
    val scannedCodeLabel: String? = null
) : Loadable {
    override fun withLoading(loading: Boolean): CDSimcardsCardScannerViewState {
        return copy(isLoading = loading)
    }

    /** The name the lowered CardVerificationSuccessContent's case reads screenResume under. */
    val resume get() = screenResume

}
