/*
 * Holds one verification record as received, where the expected card number and document may be
 * absent.
 */
package verification.data

data class RWVerificationData(
    val id: String,
    val cycleId: String,
    val result: String,
    val verificationType: String,
    val expectedCardNumber: String?,
    val expectedDocument: String?
)
