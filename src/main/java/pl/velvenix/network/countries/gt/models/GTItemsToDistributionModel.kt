/*
 * Carries a distribution record for one barcode, with beneficiary data, household, witnesses,
 * user, date and site. Every field is non-null and has no default.
 */
package pl.velvenix.network.countries.gt.models

import kotlinx.serialization.Serializable

@Serializable
data class GTItemsToDistributionModel(
    val barcode: String,
    val beneficiaryData: GTBeneficiaryDataModel,
    val householdId: String,
    val witnesses: List<GTWitnessModel>,
    val userId: String,
    val date: String,
    val distributionSiteId: String
)
