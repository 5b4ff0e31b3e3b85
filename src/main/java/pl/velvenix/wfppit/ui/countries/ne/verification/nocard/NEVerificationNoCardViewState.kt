/*
 * Holds the no-card screen's state; withLoading returns a copy with only isLoading changed and
 * keeps cardNumber.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.nocard

import pl.velvenix.wfppit.mvvm.Loadable

data class NEVerificationNoCardViewState(
    override val isLoading: Boolean = false,
    val cardNumber: String? = ""
) : Loadable {

    override fun withLoading(loading: Boolean): Loadable = copy(isLoading = loading)

}
