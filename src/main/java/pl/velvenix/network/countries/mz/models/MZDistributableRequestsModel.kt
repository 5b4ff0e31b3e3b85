package pl.velvenix.network.countries.mz.models

import kotlinx.serialization.Serializable

/**
 * The body of a distribution upload.
 */
@Serializable
data class MZDistributableRequestsModel(
    val distributableRequests: List<MZItemsToDistributionModel>,
)
