/*
 * Wraps the JSON distributableRequests array as a list of items for decoding.
 */
package pl.velvenix.network.countries.co.models

import kotlinx.serialization.Serializable

@Serializable
data class CODistributableRequestsModel(val distributableRequests:List<COItemsToDistributionModel>)
