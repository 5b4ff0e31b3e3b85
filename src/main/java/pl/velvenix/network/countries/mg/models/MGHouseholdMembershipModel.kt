/*
 * Decodes one household membership of a beneficiary.
 */
package pl.velvenix.network.countries.mg.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON householdName lands in realHouseholdId; householdWfpName lands in householdName.
 */
@Serializable
data class MGHouseholdMembershipModel(
    val householdId: String,
    @SerialName("householdWfpName")
    val householdName: String,
    @SerialName("householdName")
    val realHouseholdId: String
)
