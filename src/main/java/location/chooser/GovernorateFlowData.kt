/*
 * Value-equal holder pairing a governorate's id with its name.
 */
package location.chooser

data class GovernorateFlowData(val id: String, val name: String)
