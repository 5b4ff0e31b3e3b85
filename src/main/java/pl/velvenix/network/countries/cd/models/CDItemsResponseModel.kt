/*
 * Serializable page of item records together with a paging cursor, a timestamp and removal
 * strings.
 */
package pl.velvenix.network.countries.cd.models

import kotlinx.serialization.Serializable

@Serializable
data class CDItemsResponseModel(
    val items: List<CDItemModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>
)
