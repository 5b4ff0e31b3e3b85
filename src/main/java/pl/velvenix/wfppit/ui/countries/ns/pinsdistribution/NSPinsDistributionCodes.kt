/*
 * An empty class whose companion object lets extensions be called via NSPinsDistributionCodes.
 */
package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

class NSPinsDistributionCodes {
    companion object
}
