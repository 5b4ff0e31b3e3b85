/*
 * Serializable beneficiary record with identity, household, ID document, distributed item and
 * membership data, where most personal fields may be null.
 */
package pl.velvenix.network.countries.lb.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key householdWfpName fills householdName, and the key householdName fills
 * realHouseholdId; only fields with defaults may be left out of the input.
 */
@Serializable
data class LBBeneficiaryModel(
    val id: String,
    val firstName: String?,
    val lastName: String,
    val isMainBeneficiary: Boolean? = null,
    val householdId: String,
    @SerialName("householdWfpName")
    val householdName: String? = "",
    @SerialName("householdName")
    val realHouseholdId: String,
    val idNumber: String?,
    val idType: String?,
    val distributedItemId: String?,
    val householdMembership: List<LBHouseholdMembershipModel>?,
    val birthDate: String? = null,
    val phoneNumber: String? = null,
)
