/*
 * Serializable body that carries a list of canceled distributions under cancelableRequests.
 */
package pl.velvenix.network.common.distribution.models

import kotlinx.serialization.Serializable

@Serializable
data class CancelableRequestsModel(
    val cancelableRequests: List<CanceledDistributionModel>,
)
