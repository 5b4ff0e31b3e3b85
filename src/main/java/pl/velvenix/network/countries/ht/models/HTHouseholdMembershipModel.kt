/*
 * Holds one household membership entry decoded with kotlinx.serialization.
 */
package pl.velvenix.network.countries.ht.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * As in HTBeneficiaryModel, the JSON key householdWfpName fills householdName and householdName
 * fills realHouseholdId.
 */
@Serializable
data class HTHouseholdMembershipModel(
    @SerialName("householdId")
    val householdId: String,
    @SerialName("householdWfpName")
    val householdName: String,
    @SerialName("householdName")
    val realHouseholdId: String,
)
