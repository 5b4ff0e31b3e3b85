package pl.velvenix.network.countries.pe.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys are mapped as in PEBeneficiaryModel: JSON "householdName" fills realHouseholdId, not
 * householdName.
 */
@Serializable
data class PEHouseholdMembershipModel(
    val householdId: String,
    @SerialName("householdWfpName")
    val householdName: String? = "",
    // The params around this comment use serial names that differ from their property names

    @SerialName("householdName")
    val realHouseholdId: String,
)
