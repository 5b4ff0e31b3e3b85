/*
 * Serializable beneficiary record for kotlinx.serialization, holding identity fields, the
 * household link and an optional list of further household memberships.
 */
package pl.velvenix.network.countries.template.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key householdName fills realHouseholdId, while householdWfpName fills householdName, which
 * defaults to empty when the key is absent.
 */
@Serializable
data class TEBeneficiaryModel(
    val id: String,
    val firstName: String?,
    val lastName: String,
    val isMainBeneficiary: Boolean,
    val householdId: String,
    @SerialName("householdWfpName") val householdName: String? = "",
    @SerialName("householdName") val realHouseholdId: String,
    val idNumber: String?,
    val idType: String?,
    val distributedItemId: String?,
    val householdMembership: List<TEHouseholdMembershipModel>?
)
