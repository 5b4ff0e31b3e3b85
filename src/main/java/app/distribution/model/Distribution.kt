/*
 * Records one distribution's barcode, beneficiary, household, user, date and site; the id is
 * nullable.
 */
package app.distribution.model

data class Distribution(
    val id: Int?,
    val barcode: String,
    val beneficiaryId: String,
    val householdId: String,
    val userId: String,
    val date: String,
    val distributionSiteId: String
)
