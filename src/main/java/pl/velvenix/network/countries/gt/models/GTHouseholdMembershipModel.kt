package pl.velvenix.network.countries.gt.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Same key swap as GTBeneficiaryModel: absent "householdWfpName" gives "", explicit null gives
 * null.
 */
@Serializable
data class GTHouseholdMembershipModel(
    val householdId: String,
    // The API sends the readable household name as "householdWfpName" and the real household id as "householdName".
    @SerialName("householdWfpName")
    val householdName: String? = "",
    @SerialName("householdName")
    val realHouseholdId: String
)
