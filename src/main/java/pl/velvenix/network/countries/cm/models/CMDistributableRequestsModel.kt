package pl.velvenix.network.countries.cm.models

import kotlinx.serialization.Serializable

/**
 * The body of a distribution upload: its "distributableRequests" array.
 */
@Serializable
data class CMDistributableRequestsModel(
    val distributableRequests: List<CMItemsToDistributionModel>
)
