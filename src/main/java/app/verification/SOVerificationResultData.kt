/*
 * Outcome of one verification by a user at a site, with an optional reason; databaseId and id may
 * be null.
 */
package app.verification

data class SOVerificationResultData(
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
    val householdId: String?
)
