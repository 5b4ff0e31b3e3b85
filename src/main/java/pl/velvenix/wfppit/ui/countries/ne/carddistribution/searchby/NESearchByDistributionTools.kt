/*
 * Declares nothing; its companion object is only a receiver for extension declarations.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

class NESearchByDistributionTools {
    companion object
}
