/*
 * Records one item handed to a beneficiary, with the witnesses, acting user, site, date and an
 * optional document.
 */
package app.model

data class MZItemToDistribution(
    val id: Int?,
    val barcode: String,
    val beneficiaryId: String,
    val householdId: String,
    val witnesses: List<MZWitness>,
    val userId: String,
    val date: String,
    val distributionSiteId: String,
    val beneficiaryDocument: MZBeneficiaryDocument?
)
