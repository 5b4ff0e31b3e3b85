/*
 * Wraps the JSON list of distributable requests for decoding.
 */
package pl.velvenix.network.countries.mg.models

import kotlinx.serialization.Serializable

@Serializable
data class MGDistributableRequestsModel(
	val distributableRequests: List<MGItemsToDistributionModel>
)
