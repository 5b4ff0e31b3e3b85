package models

/**
 * A stored verification result, as VerificationResultsRepositoryImpl copies it field by field from
 * the first 15 columns of its verification_result row.
 */
data class VerificationResult(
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
)
