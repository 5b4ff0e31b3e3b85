package pl.velvenix.network.countries.cg.models

import kotlinx.serialization.Serializable

/**
 * One distribution recorded on the device, as CGItemToDistribution holds it: the item, the
 * beneficiary and household, the witnesses, who handed it out where and when, and the document the
 * collector showed (absent when taken without one).
 */
@Serializable
data class CGItemsToDistributionModel(
    val barcode: String,
    val beneficiaryId: String,
    val householdId: String,
    val witnesses: List<CGWitnessModel>,
    val userId: String,
    val date: String,
    val distributionSiteId: String,
    val beneficiaryDocumentIdNumber: String? = null,
    val beneficiaryDocumentIdType: String? = null,
)
