/*
 * Has no members; the empty companion lets extensions attach under NESearchByDistributionLimits.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

class NESearchByDistributionLimits {
    companion object
}
