/*
 * One page of items with a nullable nextPage, a timestamp and a list of strings under toRemove.
 */
package pl.velvenix.network.countries.template.models

import kotlinx.serialization.Serializable

@Serializable
data class TEItemsResponseModel(
    val items: List<TEItemModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>,
)
