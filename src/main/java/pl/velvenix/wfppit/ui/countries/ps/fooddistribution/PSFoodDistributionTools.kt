/*
 * An empty class; the companion object lets extensions attach under PSFoodDistributionTools.
 */
package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

class PSFoodDistributionTools {
    companion object
}
