/*
 * Records a barcode handed to a beneficiary, with witnesses, user, site, date string, optional
 * document and nullable id.
 */
package app.distribution2

data class ZWItemToDistribution(
        val id: Int?,
        val barcode: String,
        val beneficiaryId: String,
        val householdId: String,
        val witnesses: List<ZWWitness>,
        val userId: String,
        val date: String,
        val distributionSiteId: String,
        val beneficiaryDocument: ZWBeneficiaryDocument?
)
