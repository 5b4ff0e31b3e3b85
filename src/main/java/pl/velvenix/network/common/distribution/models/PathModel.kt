/*
 * Serializable pair of id strings linking one governorate to one distribution point.
 */
package pl.velvenix.network.common.distribution.models

import kotlinx.serialization.Serializable

@Serializable
data class PathModel(
    val governorateId: String,
    val distributionPointId: String
)
