package pl.velvenix.domain.common.types

/**
 * Life phase of an item. CANCELLED and REPLACED items can no longer be distributed.
 */
enum class ItemPhase {
    ACTIVE,
    CANCELLED,
    REPLACED
}
