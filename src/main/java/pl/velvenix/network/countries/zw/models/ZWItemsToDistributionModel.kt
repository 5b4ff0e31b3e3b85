package pl.velvenix.network.countries.zw.models

import kotlinx.serialization.Serializable

/**
 * One distributed item, as JOItemsToDistributionModel: every field is a required string and date
 * stays unparsed text.
 */
@Serializable
data class ZWItemsToDistributionModel(
    val barcode: String,
    val householdId: String,
    val userId: String,
    val date: String,
    val distributionSiteId: String,
)
