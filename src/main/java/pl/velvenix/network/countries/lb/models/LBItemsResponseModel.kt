/*
 * Holds one decoded items response: its items, a nullable nextPage, a timestamp and toRemove
 * strings.
 */
package pl.velvenix.network.countries.lb.models

import kotlinx.serialization.Serializable

@Serializable
public data class LBItemsResponseModel(
    val items: List<LBItemModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>
)
