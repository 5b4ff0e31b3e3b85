/*
 * One household a beneficiary belongs to.
 */
package pl.velvenix.network.countries.cd.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON householdName fills realHouseholdId; householdWfpName fills householdName, empty when
 * absent.
 */
@Serializable
data class CDHouseholdMembershipModel (
    val householdId: String,
    @SerialName("householdWfpName")
    val householdName: String? = "",
    @SerialName("householdName")
    val realHouseholdId: String
)
