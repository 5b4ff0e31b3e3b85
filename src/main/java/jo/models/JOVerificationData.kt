/*
 * Carries one verification entry; only cardNumber and phoneNumber may be null.
 */
package jo.models

data class JOVerificationData(
    val verificationCycleId: String,
    val verificationId: String,
    val idNumber: String,
    val itemType: String,
    val status: String,
    val cardNumber: String?,
    val phoneNumber: String?,
)
