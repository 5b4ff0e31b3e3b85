package pl.velvenix.network.countries.cm.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Same key mapping as CMBeneficiaryModel: householdWfpName fills householdName.
 */
@Serializable
data class CMHouseholdMembershipModel(
    val householdId: String,
    @SerialName("householdWfpName")
    val householdName: String,
    @SerialName("householdName")
    val realHouseholdId: String
)
