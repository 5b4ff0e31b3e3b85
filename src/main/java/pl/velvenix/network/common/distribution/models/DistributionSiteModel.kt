/*
 * Serializable site record pairing an id and name with a list of governorate-to-point paths.
 */
package pl.velvenix.network.common.distribution.models

import kotlinx.serialization.Serializable

@Serializable
data class DistributionSiteModel(
    val id: String,
    val name: String,
    val paths: List<PathModel>
)
