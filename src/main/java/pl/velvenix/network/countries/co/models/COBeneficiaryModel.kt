/*
 * Holds one beneficiary record read from JSON through kotlinx.serialization, with its household
 * links, optional identity document fields and an optional list of household memberships.
 */
package pl.velvenix.network.countries.co.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key householdName fills realHouseholdId, while householdWfpName fills householdName, which
 * becomes an empty string when the key is absent.
 */
@Serializable
data class COBeneficiaryModel(
    val id: String,
    val firstName: String?,
    val lastName: String,
    val isMainBeneficiary: Boolean,
    val householdId: String,
    @SerialName("householdWfpName")
    val householdName: String? = "",
    @SerialName("householdName")
    val realHouseholdId: String,
    val idNumber: String?,
    val idType: String?,
    val distributedItemId: String?,
    val householdMembership: List<COHouseholdMembershipModel>?
)
