/*
 * Serializable flags for adding an ID, with old-value prefill defaulting on.
 */
package pl.velvenix.wfppit.session

@kotlinx.serialization.Serializable
data class AddIDConfiguration(
    val addID: Boolean,
    val prefillOldDocumentValue: Boolean = true,
)
