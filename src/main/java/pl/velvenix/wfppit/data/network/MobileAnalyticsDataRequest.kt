/*
 * Serializable request body that wraps a list of analytics data items.
 */
package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable

@Serializable
data class MobileAnalyticsDataRequest(
    val data: List<MobileAnalyticsDataItem>
)
