/*
 * Serializable record of one verification: its cycle, result and type, plus an optional expected
 * card number, document and card type.
 */
package evritra

import kotlinx.serialization.Serializable

@Serializable
data class EvriTraData(
    val id: String,
    val cycleId: String,
    val result: String,
    val verificationType: String,
    val expectedCardNumber: String?,
    val expectedDocument: String?,
    val cardType: String?
)
