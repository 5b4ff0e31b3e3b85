package pl.velvenix.network.countries.td.models

import kotlinx.serialization.Serializable

/**
 * A page of the site's cards; nextPage is null on the last.
 */
@Serializable
data class TDItemsResponseModel(
    val items: List<TDItemModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>,
)
