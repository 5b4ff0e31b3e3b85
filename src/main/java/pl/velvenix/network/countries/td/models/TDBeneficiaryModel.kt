/*
 * Serializable model of one beneficiary record, with names, identification, household references
 * and an optional list of household memberships.
 */
package pl.velvenix.network.countries.td.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key householdWfpName fills householdName, which defaults to empty when the key is absent;
 * key householdName fills realHouseholdId.
 */
@Serializable
data class TDBeneficiaryModel(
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
    val householdMembership: List<TDHouseholdMembershipModel>?
)
