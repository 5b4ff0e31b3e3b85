/*
 * Serializable payload linking a barcode and household to beneficiary data, witnesses, user, date
 * and distribution site; every field is required.
 */
package pl.velvenix.network.countries.mr.models

import kotlinx.serialization.Serializable

@Serializable
data class MRItemsToDistributionModel(
    val barcode: String,
    val beneficiaryData: MRBeneficiaryDataModel,
    val householdId: String,
    val witnesses: List<MRWitnessModel>,
    val userId: String,
    val date: String,
    val distributionSiteId: String,
)
