package pl.velvenix.network.countries.co.models

import kotlinx.serialization.Serializable

/**
 * One page of a site's items (the network form of COItemsResponse): nextPage is null on the last
 * page and toRemove holds ids to delete locally.
 */
@Serializable
data class COItemsResponseModel(
    val items: List<COItemModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>
)
