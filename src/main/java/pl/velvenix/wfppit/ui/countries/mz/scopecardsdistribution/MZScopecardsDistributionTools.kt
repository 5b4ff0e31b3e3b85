/*
 * Holds no code; its companion exists so extensions can be called via
 * MZScopecardsDistributionTools.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

class MZScopecardsDistributionTools {
    companion object
}
