package pl.velvenix.network.countries.cm.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A Cameroon beneficiary; the API sends the readable household name as "householdWfpName" and the
 * real household id as "householdName".
 */
@Serializable
data class CMBeneficiaryModel(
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
    val distributedItemId: String? = null,
    val householdMembership: List<CMHouseholdMembershipModel>?
)
