package pl.velvenix.database.types

/**
 * Stored by name; queries look up items with phase 'ACTIVE'.
 */
enum class ItemPhaseEntity {
    ACTIVE,
    CANCELLED,
    REPLACED,
}
