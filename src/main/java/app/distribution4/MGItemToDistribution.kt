/*
 * Records handing over an item, named by barcode, to a beneficiary of a household. It also keeps
 * the witnesses, user, date string, site and an optional document.
 */
package app.distribution4

data class MGItemToDistribution(
        val id: Int?,
        val barcode: String,
        val beneficiaryId: String,
        val householdId: String,
        val witnesses : List<MGWitness>,
        val userId: String,
        val date: String,
        val distributionSiteId: String,
        val beneficiaryDocument: MGBeneficiaryDocument?
)
