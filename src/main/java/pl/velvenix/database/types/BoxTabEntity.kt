package pl.velvenix.database.types

/**
 * The tab an item is listed under; stored by name, e.g. "FOR_DISTRIBUTION".
 */
enum class BoxTabEntity {
    FOR_DISTRIBUTION,
    DISTRIBUTED,
    RETURNED,
}
