/*
 * Wraps the list of distributable request items in one serializable payload.
 */
package pl.velvenix.network.countries.pe.models

import kotlinx.serialization.Serializable

@Serializable
data class PEDistributableRequestsModel(
    val distributableRequests: List<PEItemsToDistributionModel>,
)
