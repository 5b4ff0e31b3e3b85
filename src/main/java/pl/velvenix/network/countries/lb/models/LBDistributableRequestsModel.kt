/*
 * Serializable wrapper that decodes the list found under the distributableRequests key.
 */
package pl.velvenix.network.countries.lb.models

import kotlinx.serialization.Serializable

@Serializable
data class LBDistributableRequestsModel(
    val distributableRequests: List<LBItemsToDistributionModel>,
)
