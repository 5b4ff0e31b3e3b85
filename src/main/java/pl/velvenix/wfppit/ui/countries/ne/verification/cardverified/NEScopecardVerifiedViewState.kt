/*
 * Immutable view state holding the loading flag and the card number; withLoading returns a copy
 * with only the loading flag changed.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.cardverified

import pl.velvenix.wfppit.mvvm.Loadable

data class NEScopecardVerifiedViewState(
        override val isLoading: Boolean = false,
        val cardNumber: String? = ""
) : Loadable {

    override fun withLoading(loading: Boolean): NEScopecardVerifiedViewState = copy(isLoading = loading)
}
