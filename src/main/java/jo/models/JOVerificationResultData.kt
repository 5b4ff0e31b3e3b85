/*
 * Records one verification result with its cycle, status, site, user and date.
 */
package jo.models

/**
 * databaseId, verificationId, itemType, unsuccessfulReason, cardNumber and both phone fields may
 * be null.
 */
data class JOVerificationResultData(
    val databaseId: Int?,
    val verificationId: String?,
    val currentCycle: String,
    val idNumber: String,
    val cardNumber: String?,
    val phoneNumber: String?,
    val updatedPhoneNumber: String?,
    val status: String,
    val unsuccessfulReason: String?,
    val itemType: String?,
    val verificationSiteId: String,
    val userId: String,
    val date: String
)
