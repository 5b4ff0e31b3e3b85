/*
 * A class with no members whose empty companion is a receiver for extension declarations.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

class MZScopecardsDistributionLimits {
    companion object
}
