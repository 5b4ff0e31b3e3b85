/*
 * Immutable outcome of one verification, recorded per cycle, site, date and user, with an optional
 * reason, comment and updated phone.
 */
package app.distribution.model2

/**
 * Non-null fields are currentCycle, verificationSiteId, status, date and userId; id and
 * verificationId may be null.
 */
data class VerificationResultEntity (
        val id: Int?,
        val verificationId: String?,
        val currentCycle: String,
        val verificationSiteId: String,
        val idNumber: String?,
        val cardNumber: String?,
        val phoneNumber: String?,
        val householdId: String?,
        val itemType: String?,
        val status: String,
        val unsuccessfulReason: String?,
        val date: String,
        val userId: String,
        val updatedPhoneNumber: String?,
        val comment: String?,
        val last4DigitsOfCardNumber: String?,
        val collectorRole: String?,
        val cardType: String?
)
