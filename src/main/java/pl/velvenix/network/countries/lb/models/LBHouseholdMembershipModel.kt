/*
 * Holds one household membership as it is read from or written to JSON.
 */
package pl.velvenix.network.countries.lb.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The key householdWfpName fills householdName, while the key householdName fills realHouseholdId.
 */
@Serializable
public data class LBHouseholdMembershipModel(
    val householdId: String,
    @SerialName("householdWfpName")
    val householdName: String? = "",
    @SerialName("householdName")
    val realHouseholdId: String,
)
