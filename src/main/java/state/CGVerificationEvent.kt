package state

import pl.velvenix.wfppit.domain.model.countries.cg.CGFamilyMemberType
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationStatusType
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationUnsuccessfulReason
import pl.velvenix.wfppit.mvvm.Loadable
import verification.CGVerificationData

/**
 * The state the Republic of Congo's verification screens share: the ID scanned and the verification
 * found for it, whether the person belongs to the household, the card digits typed and whether they
 * match the household's card, the comment, and the outcome to send (status and reason). A fresh
 * event is the flow's start.
 */
data class CGVerificationEvent(
    override val isLoading: Boolean = false,
    val scanning: Boolean = true,
    val scanResult: String? = null,
    val lastInput: String? = null,
    val idNumber: String? = null,
    val verificationData: CGVerificationData? = null,
    val success: Boolean? = null,
    val isFinished: Boolean = false,
    val isResultShown: Boolean = false,
    val familyMemberType: CGFamilyMemberType? = null,
    val enteredCode: String? = null,
    val isCodeMatched: Boolean = false,
    val isConfirmed: Boolean? = null,
    val isRetryAllowed: Boolean = false,
    val isCompleted: Boolean = false,
    val statusType: CGVerificationStatusType? = null,
    val unsuccessfulReason: CGVerificationUnsuccessfulReason? = null,
    val comment: String? = null,
) : Loadable {
    override fun withLoading(isLoading: Boolean) = copy(isLoading = isLoading)

    fun withSuccess(success: Boolean) = copy(success = success)

    fun withFinished(isFinished: Boolean) = copy(isFinished = isFinished)

    fun withResultShown(isResultShown: Boolean) = copy(isResultShown = isResultShown)

    fun withCompleted(isCompleted: Boolean) = copy(isCompleted = isCompleted)

    fun withConfirmed(isConfirmed: Boolean?) = copy(isConfirmed = isConfirmed)

    fun withRetryAllowed(isRetryAllowed: Boolean) = copy(isRetryAllowed = isRetryAllowed)

    fun withStatusType(statusType: CGVerificationStatusType?) = copy(statusType = statusType)

    fun withUnsuccessfulReason(unsuccessfulReason: CGVerificationUnsuccessfulReason?) = copy(unsuccessfulReason = unsuccessfulReason)

    /**
     * The outcome is known and can be sent: a person not found or not of the household, a card that
     * does not match, or a family member whose card matched.
     */
    val canSend: Boolean get() = statusType != null && (isFinished || isCompleted || isConfirmed == true)
}
