/*
 * Wraps the distributableRequests list in one kotlinx-serializable object for JSON.
 */
package pl.velvenix.network.countries.gt.models

import kotlinx.serialization.Serializable

@Serializable
data class GTDistributableRequestsModel(
    val distributableRequests: List<GTItemsToDistributionModel>
)
