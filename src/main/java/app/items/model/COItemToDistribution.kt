/*
 * Records one barcode given to a beneficiary's household at a site by a user, with an optional
 * document.
 */
package app.items.model

data class COItemToDistribution(
    val id: Int?,
    val barcode: String,
    val beneficiaryId: String,
    val householdId: String,
    val userId: String,
    val date: String,
    val distributionSiteId: String,
    val beneficiaryDocument: COBeneficiaryDocument?
)
