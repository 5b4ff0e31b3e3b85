/*
 * Serializable record that ties a barcode to beneficiary data, a household, witnesses, a user, a
 * date and a distribution site; no field is nullable or defaulted.
 */
package pl.velvenix.network.countries.cd.models

import kotlinx.serialization.Serializable

@Serializable
data class CDItemsToDistributionModel(
    val barcode: String,
    val beneficiaryData: CDBeneficiaryDataModel,
    val householdId: String,
    val witnesses: List<CDWitnessModel>,
    val userId: String,
    val date: String,
    val distributionSiteId: String,
)
