package evritra

/**
 * Only the expected and card fields may be null; id, cycleId, result and verificationType are
 * required.
 */
data class EvriTraData(
    val id: String,
    val cycleId: String,
    val result: String,
    val verificationType: String,
    val expectedCardNumber: String?,
    val expectedDocument: String?,
    val cardType: String?
)
