/*
 * Household link of a beneficiary. As in ZWBeneficiaryModel, the JSON key "householdWfpName" fills
 * householdName, and "householdName" fills realHouseholdId.
 */
package pl.velvenix.network.countries.zw.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZWHouseholdMembershipModel(
    val householdId: String,
    @SerialName("householdWfpName")
    val householdName: String,
    @SerialName("householdName")
    val realHouseholdId: String
)
