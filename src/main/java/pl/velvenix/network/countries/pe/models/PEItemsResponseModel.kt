package pl.velvenix.network.countries.pe.models

import kotlinx.serialization.Serializable

/**
 * One page of a site's items, as in the other countries: only nextPage may be null.
 */
@Serializable
data class PEItemsResponseModel(
    val items: List<PEItemModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>
)
