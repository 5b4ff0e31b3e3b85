/*
 * Internal class whose only member is an empty companion object.
 */
package pl.velvenix.wfppit.ui.countries.ml.simcardsdistribution

internal class MLSimcardsDistributionUtils {
    companion object
}
