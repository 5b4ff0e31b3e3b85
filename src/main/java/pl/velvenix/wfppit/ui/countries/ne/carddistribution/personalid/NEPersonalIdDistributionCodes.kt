/*
 * An empty class; its bare companion gives extensions a receiver reachable by class name.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid

class NEPersonalIdDistributionCodes {
    companion object
}
