/*
 * Beneficiary record decoded from JSON with its name, ID and household links. The JSON key
 * "householdWfpName" fills householdName, and the JSON key "householdName" fills realHouseholdId.
 */
package pl.velvenix.network.countries.zw.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("Unused")
@Serializable
data class ZWBeneficiaryModel(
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
    val householdMembership: List<ZWHouseholdMembershipModel>?
)
