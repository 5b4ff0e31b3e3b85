package pl.velvenix.domain.common.types

/**
 * The tab an item sits in. Items are stored and looked up by the constant's name.
 */
enum class BoxTab {
    FOR_DISTRIBUTION,
    DISTRIBUTED,
    RETURNED
}
