/*
 * Serializable request body that carries a list of already-built JSON elements as data.
 */
package pl.velvenix.network.common.analytics.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class AnalyticsRequestModel(
    val data: List<JsonElement>,
)
