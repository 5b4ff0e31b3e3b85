/*
 * Declares nothing itself; its empty companion object lets extensions be called through
 * MZScopecardsDistributionCodes.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

class MZScopecardsDistributionCodes {
    companion object
}
