/*
 * Wraps the items to distribute in one serializable object, whose single field
 * distributableRequests holds the list.
 */
package pl.velvenix.network.countries.zw.models

import kotlinx.serialization.Serializable

@Serializable
data class ZWDistributableRequestsModel(val distributableRequests: List<ZWItemsToDistributionModel>) {
    constructor(requests: ArrayList<ZWItemsToDistributionModel>) : this(distributableRequests = requests)
}
