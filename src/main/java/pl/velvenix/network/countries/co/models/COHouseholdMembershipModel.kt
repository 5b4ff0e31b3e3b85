/*
 * Describes one household membership of a beneficiary, decoded with kotlinx.serialization.
 */
package pl.velvenix.network.countries.co.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys are swapped as in COBeneficiaryModel: householdName feeds realHouseholdId.
 */
@Serializable
data class COHouseholdMembershipModel(
    val householdId: String,
    @SerialName("householdWfpName")
    val householdName: String? = "",
    @SerialName("householdName")
    val realHouseholdId: String,
)
