package verification

import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationStatusType

/**
 * One person of the verification site, as VerificationDataRepository reads it back: the
 * verification's id, the ID number, the household's card number, the cycle and the status.
 */
data class CGVerificationData(
    val verificationId: String,
    val idNumber: String,
    val cardNumber: String?,
    val disbursementCycleId: String,
    val status: CGVerificationStatusType,
)
