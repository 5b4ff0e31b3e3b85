/*
 * Immutable unit record holding id, name, type and internal flag.
 */
package app.distribution.model2

import pl.velvenix.database.types.UnitTypeEntity

data class UnitEntity(val id: String, val name:String, val type: UnitTypeEntity, val isInternal: Boolean)
