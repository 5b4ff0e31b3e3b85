package pl.velvenix.network.countries.ht.models

import kotlinx.serialization.Serializable

/**
 * Decoding goes only through the primary constructor. The ArrayList constructor plays no part in
 * serialization.
 */
@Serializable
data class HTDistributableRequestsModel(
    val distributableRequests: List<HTItemsToDistributionModel>,
) {
    // The cast selects the primary constructor; the list is kept as given, not copied.
    constructor(distributableRequests: java.util.ArrayList<HTItemsToDistributionModel>) :
        this(distributableRequests as List<HTItemsToDistributionModel>)
}
