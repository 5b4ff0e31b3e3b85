package pl.velvenix.network.countries.mz.models

import kotlinx.serialization.Serializable

/**
 * A Mozambique beneficiary of the site; distributedItemId is the card they already received.
 */
@Serializable
data class MZBeneficiaryModel(
    val id: String,
    val firstName: String?,
    val lastName: String,
    val isMainBeneficiary: Boolean,
    val householdId: String,
    val realHouseholdId: String,
    val idNumber: String?,
    val idType: String?,
    val distributedItemId: String? = null,
)
