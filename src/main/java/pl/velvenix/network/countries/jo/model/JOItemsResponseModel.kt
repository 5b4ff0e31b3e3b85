/*
 * Serializable response that pairs a list of JOItemModel entries with a nullable nextPage, a
 * timestamp string and toRemove strings.
 */
package pl.velvenix.network.countries.jo.model

import kotlinx.serialization.Serializable

@Serializable
data class JOItemsResponseModel(
    val items: List<JOItemModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>
)
