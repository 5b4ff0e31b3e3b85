/*
 * Value-equal holder pairing a distribution site's id with its name.
 */
package location.chooser

data class DistributionSiteFlowData(val id: String, val name: String)
