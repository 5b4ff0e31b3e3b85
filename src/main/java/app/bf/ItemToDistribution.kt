/*
 * Records one item handed to a beneficiary, with witnesses, user, date, site and an optional
 * document. The id is a nullable Int.
 */
package app.bf

data class ItemToDistribution (
    val id: Int?,
    val barcode: String,
    val beneficiaryId: String,
    val householdId: String,
    val witnesses: List<BFWitness>,
    val userId: String,
    val date: String,
    val distributionSiteId: String,
    val beneficiaryDocument: BFBeneficiaryDocument?
) {
    /**
     * The label printed is BFItemToDistribution, not the class name.
     */
    override fun toString(): String =
        "BFItemToDistribution(id=$id, barcode=$barcode, beneficiaryId=$beneficiaryId, householdId=$householdId, witnesses=$witnesses, userId=$userId, date=$date, distributionSiteId=$distributionSiteId, beneficiaryDocument=$beneficiaryDocument)"
}
