/*
 * Records one distribution of a barcode to a beneficiary and household, with witnesses, user,
 * site, date string and an optional document.
 */
package distribution

data class TDItemToDistribution(
    val id: Int?,
    val barcode: String,
    val beneficiaryId: String,
    val householdId: String,
    val witnesses: List<TDWitness>,
    val userId: String,
    val date: String,
    val distributionSiteId: String,
    val beneficiaryDocument: TDBeneficiaryDocument?
)
