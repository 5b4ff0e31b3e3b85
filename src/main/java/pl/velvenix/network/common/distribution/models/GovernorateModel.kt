/*
 * Serializable id-and-name record that PathModel entries point to through governorateId.
 */
package pl.velvenix.network.common.distribution.models

import kotlinx.serialization.Serializable

@Serializable
data class GovernorateModel(
    val id: String,
    val name: String
)
