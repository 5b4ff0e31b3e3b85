/*
 * Internal class whose only member is an empty companion object.
 */
package pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution

internal class MLScopecardsDistributionUtils {
    companion object
}
