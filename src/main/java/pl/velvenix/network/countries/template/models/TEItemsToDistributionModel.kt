/*
 * Groups a barcode with beneficiary data, household, witnesses, user, date and distribution site
 * into one serializable record.
 */
package pl.velvenix.network.countries.template.models

import kotlinx.serialization.Serializable

/**
 * Every property here is non-null and has no default, so each must be present when decoding.
 */
@Serializable
data class TEItemsToDistributionModel(
    val barcode: String,
    val beneficiaryData: TEBeneficiaryDataModel,
    val householdId: String,
    val witnesses: List<TEWitnessModel>,
    val userId: String,
    val date: String,
    val distributionSiteId: String
)
