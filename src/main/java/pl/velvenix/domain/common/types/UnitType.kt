/*
 * Organisational units, written and read by kotlinx.serialization under each constant's name.
 */
package pl.velvenix.domain.common.types

import kotlinx.serialization.Serializable

@Serializable
enum class UnitType {
    MAIN,
    IT,
    PROGRAMME,
    FINANCE,
    CP,
    SUPPLY_CHAIN,
    PROCUREMENT
}
