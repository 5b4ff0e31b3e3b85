/*
 * Links a barcode to a beneficiary, household, user, date and distribution site, with an optional
 * beneficiary document; the id may be null.
 */
package ui

data class ItemToDistribution(
    val id: Int?,
    val barcode: String,
    val beneficiaryId: String,
    val householdId: String,
    val userId: String,
    val date: String,
    val distributionSiteId: String,
    val beneficiaryDocument: SSBeneficiaryDocument?) {
    /**
     * Labelled SSItemToDistribution; a missing document prints as null.
     */
    override fun toString(): String =
        "SSItemToDistribution(id=$id, barcode=$barcode, beneficiaryId=$beneficiaryId, householdId=$householdId, " +
            "userId=$userId, date=$date, distributionSiteId=$distributionSiteId, beneficiaryDocument=$beneficiaryDocument)"
}
