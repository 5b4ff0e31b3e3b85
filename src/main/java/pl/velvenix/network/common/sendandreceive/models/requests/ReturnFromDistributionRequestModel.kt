package pl.velvenix.network.common.sendandreceive.models.requests

import kotlinx.serialization.Serializable

/**
 * The returns are wrapped under a "returns" key, one entry per office returned to.
 */
@Serializable
data class ReturnFromDistributionRequestModel(
    val returns: List<ReturnItemRequestModel>,
)
