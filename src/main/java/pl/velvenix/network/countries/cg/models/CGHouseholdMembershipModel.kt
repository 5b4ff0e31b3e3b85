package pl.velvenix.network.countries.cg.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A household the beneficiary belongs to; the API sends the readable household name as
 * "householdWfpName" and the real household id as "householdName".
 */
@Serializable
data class CGHouseholdMembershipModel(
    val householdId: String,
    @SerialName("householdWfpName")
    val householdName: String? = "",
    @SerialName("householdName")
    val realHouseholdId: String
)
