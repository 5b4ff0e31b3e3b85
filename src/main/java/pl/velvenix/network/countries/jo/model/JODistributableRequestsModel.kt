package pl.velvenix.network.countries.jo.model

import kotlinx.serialization.Serializable

/**
 * The distributions recorded on the device, sent together.
 */
@Serializable
data class JODistributableRequestsModel(
    val distributableRequests: List<JOItemsToDistributionModel>
)
