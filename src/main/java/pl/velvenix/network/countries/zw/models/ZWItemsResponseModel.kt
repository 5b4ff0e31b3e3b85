package pl.velvenix.network.countries.zw.models

import kotlinx.serialization.Serializable

/**
 * One page of a site's items, as in the other countries: only nextPage may be null.
 */
@Serializable
data class ZWItemsResponseModel(
    val items: List<ZWItemModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>
)
