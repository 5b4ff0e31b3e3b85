/*
 * Serializable batch of MRItemModel records, sent with nextPage, timestamp and toRemove values.
 */
package pl.velvenix.network.countries.mr.models

import kotlinx.serialization.Serializable

@Serializable
data class MRItemsResponseModel(
    val items: List<MRItemModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>
)
