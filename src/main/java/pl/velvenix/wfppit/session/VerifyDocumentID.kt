package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable

/**
 * Verifying the collector by the ID of one document, and whether several documents may stand in.
 */
@Serializable
data class VerifyDocumentID(
    val enabledConfig: Boolean = false,
    val verifyByMultipleDocuments: Boolean = false,
)
