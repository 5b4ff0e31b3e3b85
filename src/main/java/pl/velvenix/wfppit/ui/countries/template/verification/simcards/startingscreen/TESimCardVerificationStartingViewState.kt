/*
 * Holds the loading flag and an optional current verification site name; withLoading returns a
 * copy that changes only the flag.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.simcards.startingscreen

import pl.velvenix.wfppit.mvvm.Loadable

data class TESimCardVerificationStartingViewState(
    override val isLoading: Boolean = false,
    val currentVerificationSiteName: String? = null
) : Loadable {
    override fun withLoading(loading: Boolean): TESimCardVerificationStartingViewState =
        copy(isLoading = loading)
}
