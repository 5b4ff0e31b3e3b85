/*
 * Holds one beneficiary record decoded with kotlinx.serialization, giving its household both
 * directly and through an optional list of membership entries.
 */
package pl.velvenix.network.countries.ht.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key householdWfpName fills householdName, and the JSON key householdName fills
 * realHouseholdId.
 */
@Serializable
data class HTBeneficiaryModel(
    @SerialName("id")
    val id: String,
    val firstName: String?,
    val lastName: String,
    val isMainBeneficiary: Boolean,
    val householdId: String,
    @SerialName("householdWfpName")
    val householdName: String,
    @SerialName("householdName")
    val realHouseholdId: String,
    val idNumber: String?,
    val idType: String?,
    val householdMembership: List<HTHouseholdMembershipModel>?,
)
