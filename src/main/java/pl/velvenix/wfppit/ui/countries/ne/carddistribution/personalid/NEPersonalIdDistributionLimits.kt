/*
 * Has no members; the empty companion object is there for extension functions to target.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid

class NEPersonalIdDistributionLimits {
    companion object
}
