package ls

import pl.velvenix.wfppit.mvvm.Loadable
import pl.velvenix.wfppit.ui.common.models.VerificationItemType
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType

/**
 * What the bank card verification's confirmation shows: who was verified and how, the outcome, and
 * the verifier.
 */
data class RwCardFormState(
    override val isLoading: Boolean = false,
    val verificationMethod: String = "",
    val verificationMethodValue: String = "",
    val validatedCardNumber: String = "",
    val isValidatedCardAvailable: Boolean = false,
    val cardVerificationStatus: VerificationStatusType? = null,
    val cardVerificationMethod: VerificationItemType? = null,
    val verifierData: String? = null,
    val retryAvailable: Boolean = false,
) : Loadable {
    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}
