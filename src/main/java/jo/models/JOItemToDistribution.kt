/*
 * Links a barcode to a household, user, date and distribution site.
 */
package jo.models

data class JOItemToDistribution(
    val id: Int?,
    val barcode: String,
    val householdId: String,
    val userId: String,
    val date: String,
    val distributionSiteId: String
)
