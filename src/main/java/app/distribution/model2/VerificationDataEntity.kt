/*
 * Immutable verification record; only verificationId, currentCycle and status are required, and
 * every other field may be null.
 */
package app.distribution.model2

data class VerificationDataEntity(
        val verificationId: String,
        val idNumber: String?,
        val cardNumber: String?,
        val phoneNumber: String?,
        val currentCycle: String,
        val status: String,
        val itemType: String?,
        val householdId: String?,
        val cardType: String?,
        val verificationSiteId:String?,
)
