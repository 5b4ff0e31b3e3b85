/*
 * Maps one beneficiary's serialized form; the key householdName fills realHouseholdId, and
 * memberships follow the same swap.
 */
package pl.velvenix.network.countries.pe.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing householdWfpName key decodes to an empty string, while an explicit null stays null.
 */
@Serializable
data class PEBeneficiaryModel(
    val id: String,

    val firstName: String?,
    val lastName: String,
    val isMainBeneficiary: Boolean,

    val householdId: String,
    // Serialized as "householdWfpName", optional
    @SerialName("householdWfpName")
    val householdName: String? = "",
    // Serialized as "householdName"
    @SerialName("householdName")
    val realHouseholdId: String,
    val idNumber: String?,
    val idType: String?,
    val distributedItemId: String?,

    val householdMembership: List<PEHouseholdMembershipModel>?,
)
