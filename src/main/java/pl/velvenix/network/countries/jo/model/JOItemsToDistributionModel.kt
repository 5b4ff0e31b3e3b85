/*
 * Serializable record tying a barcode to household, user, date and distribution site, all as plain
 * strings.
 */
package pl.velvenix.network.countries.jo.model

import kotlinx.serialization.Serializable

@Serializable
data class JOItemsToDistributionModel(
    val barcode: String,
    val householdId: String,
    val userId: String,
    val date: String,
    val distributionSiteId: String
)
