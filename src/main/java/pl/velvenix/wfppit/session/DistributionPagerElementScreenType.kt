package pl.velvenix.wfppit.session

/**
 * A tab of the cards pager.
 */
enum class DistributionPagerElementScreenType {
    FOR_DISTRIBUTION,
    DISTRIBUTED,
    RETURN,
}
