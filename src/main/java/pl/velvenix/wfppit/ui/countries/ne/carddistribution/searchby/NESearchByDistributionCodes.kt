/*
 * An empty class; its companion object gives extensions a receiver named after the class.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

class NESearchByDistributionCodes {
    companion object
}
