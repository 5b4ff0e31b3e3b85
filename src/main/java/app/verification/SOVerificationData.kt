/*
 * One serializable verification record with its cycle, result, type and the card, document,
 * household and phone it expects.
 */
package app.verification

import kotlinx.serialization.Serializable

@Serializable
data class SOVerificationData (
    val id: String,
    val cycleId: String,
    val result: String,
    val verificationType: String,
    val expectedCardNumber: String?,
    val expectedDocument: String?,
    val expectedHouseholdId: String,
    val expectedPhoneNumber: String?
)
