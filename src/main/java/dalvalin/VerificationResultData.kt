/*
 * Records the outcome of one verification by a user at a site; databaseId and id may be null,
 * while cycle, site, user, date and result are required.
 */
package dalvalin

data class TEVerificationResultData
(
        val databaseId : Int?,

        val id : String?,

        // Data Fields
        val cycleId : String,
        val verificationSiteId : String,
        val userId : String,
        val date : String,

        val result : String,
        val reason : String?,
        val reasonComment : String?,

        val verificationType : String?,

        val cardNumber : String?,
        val householdId : String?,

        val last4DigitsOfCardNumber : String?,
        val document : String?,

        val collectorRole : String?
)
{
    // Prints all fifteen fields in declaration order, with nullable ones rendered as "null", so
    // cardNumber and document appear in full.
    override fun toString() = "TEVerificationResultData(databaseId=$databaseId, id=$id, cycleId=$cycleId, " +
                "verificationSiteId=$verificationSiteId, userId=$userId, date=$date, result=$result, reason=$reason, " +
                "reasonComment=$reasonComment, verificationType=$verificationType, cardNumber=$cardNumber, " +
                "householdId=$householdId, last4DigitsOfCardNumber=$last4DigitsOfCardNumber, document=$document, " +
                "collectorRole=$collectorRole)"
}
