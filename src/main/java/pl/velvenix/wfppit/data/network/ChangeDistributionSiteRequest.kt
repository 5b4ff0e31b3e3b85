package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable

/**
 * Moves the cards and boxes of ids, less excludedIds, to the distribution site.
 */
@Serializable
data class ChangeDistributionSiteRequest(
    val ids: List<String>,
    val excludedIds: List<String>,
    val distributionSiteId: String
)
