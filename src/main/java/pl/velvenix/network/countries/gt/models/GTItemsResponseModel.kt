/*
 * Wraps a page of GTItemModel entries with a nextPage value, a timestamp and a toRemove string
 * list.
 */
package pl.velvenix.network.countries.gt.models

import kotlinx.serialization.Serializable

@Serializable
data class GTItemsResponseModel(
    val items: List<GTItemModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>
)
