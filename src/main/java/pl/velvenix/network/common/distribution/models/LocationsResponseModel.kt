/*
 * Serializable bundle of three lists, where each site's paths name governorates and distribution
 * points by id strings.
 */
package pl.velvenix.network.common.distribution.models

import kotlinx.serialization.Serializable

@Serializable
data class LocationsResponseModel(
    val governorates: List<GovernorateModel>,
    val distributionPoints: List<DistributionPointModel>,
    val distributionSites: List<DistributionSiteModel>
)
