/*
 * Has no members; its bare companion is a receiver for extension functions.
 */
package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

class NSPinsDistributionTools {
    companion object
}
