package pl.velvenix.network.countries.template.models

import kotlinx.serialization.Serializable

/**
 * One beneficiary to verify in a cycle, as the app keeps it (TEVerificationData): what the result
 * is checked against is optional, the household always given.
 */
@Serializable
data class TEVerificationDataModel(
    val id: String,
    val cycleId: String,
    val result: String,
    val verificationType: String,
    val expectedCardNumber: String? = null,
    val expectedDocument: String? = null,
    val expectedHouseholdId: String,
    val expectedPhoneNumber: String? = null,
)
