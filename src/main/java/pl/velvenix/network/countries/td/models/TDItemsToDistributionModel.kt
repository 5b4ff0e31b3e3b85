package pl.velvenix.network.countries.td.models

import kotlinx.serialization.Serializable

/**
 * One distributed item, as JOItemsToDistributionModel plus the witnesses; every field is required
 * and date stays unparsed text.
 */
@Serializable
data class TDItemsToDistributionModel(
    val barcode: String,
    val householdId: String,
    val witnesses: List<TDWitnessModel>,
    val userId: String,
    val date: String,
    val distributionSiteId: String,
)
