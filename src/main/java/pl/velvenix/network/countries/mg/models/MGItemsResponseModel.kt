package pl.velvenix.network.countries.mg.models

import kotlinx.serialization.Serializable

/**
 * One page of a site's items, as in the other countries: only nextPage may be null.
 */
@Serializable
data class MGItemsResponseModel(
    val items: List<MGItemModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>
)
