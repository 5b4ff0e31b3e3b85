package pl.velvenix.database.model

import kotlinx.serialization.Serializable

/**
 * One returned item of a ReturnEntity; the list is stored as JSON in the items column.
 */
@Serializable
data class RecordEntity(
    val barcode: String,
    val lastActionDate: String,
)
