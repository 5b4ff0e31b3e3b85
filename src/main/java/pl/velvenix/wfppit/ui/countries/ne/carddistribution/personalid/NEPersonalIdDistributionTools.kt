/*
 * Its code is empty; extensions declared on the companion are called as
 * NEPersonalIdDistributionTools.name.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid

class NEPersonalIdDistributionTools {
    companion object
}
