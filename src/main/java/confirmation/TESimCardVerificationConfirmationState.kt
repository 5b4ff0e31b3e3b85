package confirmation

import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.ui.common.models.VerificationMethod
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType

/**
 * The outcome shown: the status, the identifier (its label and value), a new phone number, the
 * comments when the reason is shown, and the verifier.
 */
data class TESimCardVerificationConfirmationState(
    override val isLoading: Boolean = false,
    val hasHeader: Boolean = false,
    val label: String = "",
    val value: String = "",
    val comments: String = "-",
    val showReason: Boolean = false,
    val status: VerificationStatusType? = null,
    val method: VerificationMethod? = null,
    val verifier: String? = null,
    val isUnsuccessful: Boolean = false,
    val phone: String? = null,
) : Loadable {
    override fun withLoading(isLoading: Boolean): TESimCardVerificationConfirmationState = copy(isLoading = isLoading)
}
