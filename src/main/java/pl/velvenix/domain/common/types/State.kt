package pl.velvenix.domain.common.types

/**
 * Where a box stands in its way between offices.
 */
enum class State {
    IN_RETURN_FROM_DISTRIBUTION_SITE,
}
