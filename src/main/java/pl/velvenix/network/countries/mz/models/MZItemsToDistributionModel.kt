package pl.velvenix.network.countries.mz.models

import kotlinx.serialization.Serializable

/**
 * One card handed out, as it is sent: to whom, before which witnesses, by whom, when and where.
 */
@Serializable
data class MZItemsToDistributionModel(
    val barcode: String,
    val beneficiaryId: String,
    val householdId: String,
    val witnesses: List<MZWitnessModel>,
    val userId: String,
    val date: String,
    val distributionSiteId: String,
)
