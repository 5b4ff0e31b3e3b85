package pl.velvenix.network.countries.cm.models

import kotlinx.serialization.Serializable

/**
 * One card handed out: to whom, for which household, with the witnesses who vouched for the
 * collector and the collector's ID when it was added or edited on the device.
 */
@Serializable
data class CMItemsToDistributionModel(
    val barcode: String,
    val beneficiaryId: String,
    val householdId: String,
    val witnesses: List<CMWitnessModel>,
    val userId: String,
    val date: String,
    val distributionSiteId: String,
    val idNumber: String?,
    val idType: String?,
)
