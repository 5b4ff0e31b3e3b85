/*
 * Wraps the distributableRequests JSON array as a list of CDItemsToDistributionModel entries.
 */
package pl.velvenix.network.countries.cd.models

import kotlinx.serialization.Serializable

@Serializable
data class CDDistributableRequestsModel (
    val distributableRequests: List<CDItemsToDistributionModel>
)
