/*
 * Wraps a list of distributable requests under one JSON field.
 */
package pl.velvenix.network.countries.template.models

import kotlinx.serialization.Serializable

@Serializable
data class TEDistributableRequestsModel(
    val distributableRequests: List<TEItemsToDistributionModel>
)
