/*
 * Holds the immutable bank card verification screen state. withLoading returns a copy that differs
 * only in isLoading, and a null isCardLastFourMatched means no match result is recorded.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification.bankcardverification

import pl.velvenix.wfppit.mvvm.Loadable

data class JOBankCardVerificationViewState(
  override val isLoading: Boolean = false,
  val documentNumber: String = "",
  val isCardLastFourMatched: Boolean? = null,
  val isSendResultBtnVisible: Boolean = false,
  val isPhotoMatchEnabled: Boolean = false,
) : Loadable {
  override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}
