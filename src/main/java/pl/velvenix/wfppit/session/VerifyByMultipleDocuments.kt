package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable

/**
 * Verifying the collector by several documents, and whether earlier entries are searched too.
 */
@Serializable
data class VerifyByMultipleDocuments(
    val available: Boolean = false,
    val searchPreviousEntries: Boolean = false,
)
