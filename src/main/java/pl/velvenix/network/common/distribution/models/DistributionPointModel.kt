/*
 * Serializable distribution point that carries only its id and name.
 */
package pl.velvenix.network.common.distribution.models

import kotlinx.serialization.Serializable

@Serializable
data class DistributionPointModel(
    val id: String,
    val name: String,
)
