/*
 * Records one handover of a barcoded item to a beneficiary and household, with witnesses, the
 * acting user, a date string, the distribution site and an optional identity document.
 */
package app.distribution.model3

data class CGItemToDistribution(
    val id: Int?,
    val barcode: String,
    val beneficiaryId: String,
    val householdId: String,
    val witnesses: List<CGWitness>,
    val userId: String,
    val date: String,
    val distributionSiteId: String,
    val beneficiaryDocument: CGBeneficiaryDocument?
) {

    /**
     * Sets id and beneficiaryDocument to null and stores the given ArrayList of witnesses as the
     * List field.
     */
    constructor(
        barcode: String,
        beneficiaryId: String,
        householdId: String,
        witnesses: ArrayList<CGWitness>,
        userId: String,
        date: String,
        distributionSiteId: String
    ) : this(
        null,
        barcode,
        beneficiaryId,
        householdId,
        witnesses,
        userId,
        date,
        distributionSiteId,
        null
    )
}
