package pl.velvenix.network.countries.cg.models

import kotlinx.serialization.Serializable

/**
 * The body of a distribute call: the distributions to upload.
 */
@Serializable
data class CGDistributableRequestsModel(
    val distributableRequests: List<CGItemsToDistributionModel>
)
