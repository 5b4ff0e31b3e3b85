/*
 * Serializable response with a single token field that callers must check, since it can be null.
 */
package pl.velvenix.network.common.distribution.models

import kotlinx.serialization.Serializable

@Serializable
data class PostActionResponseModel(
    val readinessToken: String?
)
