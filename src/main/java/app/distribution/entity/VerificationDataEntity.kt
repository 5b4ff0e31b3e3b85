/*
 * Plain data holder without a Room entity annotation, describing one verification by id, person
 * identifiers, cycle and status.
 */
package app.distribution.entity

data class VerificationDataEntity(
    val verificationId: String,
    val idNumber: String,
    val cardNumber: String?,
    val phoneNumber: String? = null,
    val currentCycle: String,
    val status: String,
    val piType: String? = null
)
