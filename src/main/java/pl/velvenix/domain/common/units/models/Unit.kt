/*
 * Serializable unit record; the field named enum holds the UnitType, beside an internal flag.
 */
package pl.velvenix.domain.common.units.models

import kotlinx.serialization.Serializable
import pl.velvenix.domain.common.types.UnitType

@Serializable
public data class Unit(
    val id: String,
    val name: String,
    val enum: UnitType,
    val isInternal: Boolean,
)
