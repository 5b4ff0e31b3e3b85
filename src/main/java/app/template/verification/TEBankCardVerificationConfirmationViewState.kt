/*
 * State for the bank card verification confirmation screen. By default it shows an empty
 * identifier, a hidden "-" comment, no verifier, status or method, and a single action button.
 * withLoading copies the state, changing only isLoading.
 */
package app.template.verification

import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.ui.common.models.VerificationMethod
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType

data class TEBankCardVerificationConfirmationViewState(
    override val isLoading: Boolean = false,
    val identifierLabel: String = "",
    val identifierNumber: String = "",
    val additionalComments: String = "-",
    val additionalCommentsVisible: Boolean = false,
    val verificatorFullName: String? = null,
    val status: VerificationStatusType? = null,
    val verificationMethod: VerificationMethod? = null,
    val multipleActionButtons: Boolean = false,
) : Loadable {
  override fun withLoading(isLoading: Boolean): TEBankCardVerificationConfirmationViewState {
    return copy(isLoading = isLoading)
  }
}
