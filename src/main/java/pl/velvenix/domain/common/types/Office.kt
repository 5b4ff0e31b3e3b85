/*
 * Serializable office record whose timezone is held as a plain Int.
 */
package pl.velvenix.domain.common.types

import kotlinx.serialization.Serializable

@Serializable
data class Office(
    val id: String,
    val name: String,
    val type: String,
    val timezone: Int,
)
