/*
 * One household membership, where JSON householdName maps to realHouseholdId and householdWfpName
 * maps to householdName, empty if missing.
 */
package pl.velvenix.network.countries.template.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TEHouseholdMembershipModel(
    val householdId: String,
    @SerialName("householdWfpName") val householdName: String? = "",
    @SerialName("householdName") val realHouseholdId: String
)
