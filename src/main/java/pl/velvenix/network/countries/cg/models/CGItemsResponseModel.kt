package pl.velvenix.network.countries.cg.models

import kotlinx.serialization.Serializable

/**
 * One page of a site's items: nextPage is null on the last page, toRemove holds the ids of the
 * items that left the site.
 */
@Serializable
data class CGItemsResponseModel(
    val items: List<CGItemModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>
)
