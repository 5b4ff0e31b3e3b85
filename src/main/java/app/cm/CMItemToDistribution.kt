/*
 * Records an item handed to a beneficiary, with witnesses, user, date, distribution site and an
 * optional document.
 */
package app.cm

data class CMItemToDistribution(
    val id: Int?,
    val barcode: String,
    val beneficiaryId: String,
    val householdId: String,
    val witnesses: List<CMWitness>,
    val userId: String,
    val date: String,
    val distributionSiteId: String,
    val beneficiaryDocument: CMBeneficiaryDocument?
)
