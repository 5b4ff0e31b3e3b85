/*
 * Carries one verification record: ids, result, type, and the expected card, document, household
 * and phone values, where only household is required.
 */
package dalvalin

data class TEVerificationData
(
        val id : String,

        val cycleId : String,

        // Data Fields
        val result : String,
        val verificationType : String,

        val expectedCardNumber : String?,
        val expectedDocument : String?,
        val expectedHouseholdId : String,
        val expectedPhoneNumber : String?
)
{
    // Lists all eight fields in declaration order, with nulls printed as "null", in the same
    // layout as a data class default.
    override fun toString() = "TEVerificationData(id=$id, cycleId=$cycleId, result=$result, " +
                "verificationType=$verificationType, expectedCardNumber=$expectedCardNumber, expectedDocument=$expectedDocument, " +
                "expectedHouseholdId=$expectedHouseholdId, expectedPhoneNumber=$expectedPhoneNumber)"

}
