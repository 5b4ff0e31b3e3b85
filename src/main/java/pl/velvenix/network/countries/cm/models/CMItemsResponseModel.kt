package pl.velvenix.network.countries.cm.models

import kotlinx.serialization.Serializable

/**
 * One page of a site's scope cards; nextPage is null on the last page and toRemove holds the ids
 * of the cards that left the site.
 */
@Serializable
data class CMItemsResponseModel(
    val items: List<CMItemModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>
)
