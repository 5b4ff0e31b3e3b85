package pl.velvenix.network.countries.gt.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoded from JSON; householdName becomes "" when "householdWfpName" is absent but stays null
 * when sent as null, so readers must handle both.
 */
@Serializable
data class GTBeneficiaryModel(
    val id: String,
    val firstName: String?,
    val lastName: String,
    val isMainBeneficiary: Boolean,
    val householdId: String,
    // The API sends the readable household name as "householdWfpName" and the real household id as "householdName".
    @SerialName("householdWfpName")
    val householdName: String? = "",
    @SerialName("householdName")
    val realHouseholdId: String,
    val idNumber: String?,
    val idType: String?,
    val distributedItemId: String?,
    val householdMembership: List<GTHouseholdMembershipModel>?
)
