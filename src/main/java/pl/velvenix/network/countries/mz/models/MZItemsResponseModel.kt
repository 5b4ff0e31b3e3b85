package pl.velvenix.network.countries.mz.models

import kotlinx.serialization.Serializable

/**
 * A page of the site's cards; nextPage is null on the last.
 */
@Serializable
data class MZItemsResponseModel(
    val items: List<MZItemModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>,
)
