/*
 * Holds the card-verification screen's state as an immutable value, and withLoading returns a copy
 * that changes only the loading flag.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.cardverification

import pl.velvenix.wfppit.mvvm.Loadable

data class BFCardVerificationViewState(
    override val isLoading: Boolean = false,
    val isCardLastFourMatched: Boolean? = null,
    val isProceedBtnVisible: Boolean = false,
    val isVerifyBtnVisible: Boolean = false,
    val documentNumber: String? = null
) : Loadable {
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}
