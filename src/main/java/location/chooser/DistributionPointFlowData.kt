/*
 * Value-equal holder pairing a distribution point's id with its name.
 */
package location.chooser

data class DistributionPointFlowData(val id: String, val name: String)
