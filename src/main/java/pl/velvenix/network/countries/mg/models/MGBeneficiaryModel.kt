/*
 * Holds one beneficiary decoded from JSON by kotlinx.serialization, with optional household
 * memberships nested as a list.
 */
package pl.velvenix.network.countries.mg.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key householdWfpName fills householdName, and JSON key householdName fills realHouseholdId.
 */
@Serializable
data class MGBeneficiaryModel(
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
    val householdMembership: List<MGHouseholdMembershipModel>?
)
