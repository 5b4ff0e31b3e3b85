package pl.velvenix.network.common.analytics.models

import kotlinx.serialization.Serializable
import vc.h

/**
 * When serialized, the entries are wrapped under a single data field.
 */
@Serializable
internal data class AnalyticsRequestModel(
    val data: List<h>,
)
