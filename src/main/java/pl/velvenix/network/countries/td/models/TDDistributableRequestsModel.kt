/*
 * Serializable wrapper around the distributableRequests list of items to distribute.
 */
package pl.velvenix.network.countries.td.models

import kotlinx.serialization.Serializable

@Serializable
data class TDDistributableRequestsModel(val distributableRequests: List<TDItemsToDistributionModel>)
