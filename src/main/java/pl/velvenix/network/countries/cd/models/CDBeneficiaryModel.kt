/*
 * Decoded beneficiary record, with household memberships nested as CDHouseholdMembershipModel
 * entries.
 */
package pl.velvenix.network.countries.cd.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON householdName fills realHouseholdId; householdWfpName fills householdName, defaulting to
 * empty when absent.
 */
@Serializable
data class CDBeneficiaryModel (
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
    val householdMembership: List<CDHouseholdMembershipModel>?
)
