package pl.velvenix.network.countries.mz.models

import kotlinx.serialization.Serializable

/**
 * One SIM card handed out, as it is sent: to whom, by whom, when and where.
 */
@Serializable
data class MZItemsToDistributionModel(
    val barcode: String,
    val beneficiaryId: String,
    val householdId: String,
    val userId: String,
    val date: String,
    val distributionSiteId: String,
)
