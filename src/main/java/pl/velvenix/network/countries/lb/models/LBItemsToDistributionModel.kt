/*
 * Serializable record that holds the beneficiary data, the witness list and the string IDs,
 * barcode and date for one entry.
 */
package pl.velvenix.network.countries.lb.models

import kotlinx.serialization.Serializable

/**
 * Every scalar field is a plain String, so decoding does not check the format of the date or the
 * IDs.
 */
@Serializable
data class LBItemsToDistributionModel(
    val barcode: String,
    val beneficiaryData: LBBeneficiaryDataModel,
    val householdId: String,
    val witnesses: List<LBWitnessModel>,
    val userId: String,
    val date: String,
    val distributionSiteId:String
)
