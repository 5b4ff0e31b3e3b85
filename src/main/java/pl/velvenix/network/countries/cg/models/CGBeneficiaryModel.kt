package pl.velvenix.network.countries.cg.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A beneficiary of the site as the server sends it, with the same household key swap as its
 * memberships.
 */
@Serializable
data class CGBeneficiaryModel(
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
    val householdMembership: List<CGHouseholdMembershipModel>?
)
