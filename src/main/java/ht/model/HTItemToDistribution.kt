/*
 * Ties a barcode to a beneficiary, household, witnesses, user, date and site; id may be null.
 */
package ht.model

data class HTItemToDistribution(
    val id: Int?,
    val barcode: String,
    val beneficiaryId: String,
    val householdId: String,
    val witnesses: List<HTWitness>,
    val userId: String,
    val date: String,
    val distributionSiteId: String,
    val beneficiaryDocument: HTBeneficiaryDocument?
)
