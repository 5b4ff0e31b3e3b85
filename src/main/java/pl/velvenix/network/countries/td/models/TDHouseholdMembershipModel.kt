/*
 * Serializable household membership entry, used in a beneficiary's householdMembership list.
 */
package pl.velvenix.network.countries.td.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Key householdWfpName fills householdName, empty when absent; key householdName fills
 * realHouseholdId.
 */
@Serializable
data class TDHouseholdMembershipModel(
    val householdId: String,
    @SerialName("householdWfpName")
    val householdName: String? = "",
    @SerialName("householdName")
    val realHouseholdId: String
)
