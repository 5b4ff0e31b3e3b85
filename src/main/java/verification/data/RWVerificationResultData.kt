/*
 * Holds one verification result with cycle, site, user, date and outcome; the database key, id,
 * reason details, card and document fields may be null.
 */
package verification.data

data class RWVerificationResultData(
    val databaseId: Int?,
    val id: String?,
    val cycleId: String,
    val verificationSiteId: String,
    val userId: String,
    val date: String,
    val result: String,
    val reason: String?,
    val reasonComment: String?,
    val verificationType: String?,
    val cardNumber: String?,
    val last4DigitsOfCardNumber: String?,
    val document: String?,
    val collectorRole: String?
)
