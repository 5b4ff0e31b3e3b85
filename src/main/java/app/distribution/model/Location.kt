/*
 * Names one distribution site together with its distribution point and governorate names.
 */
package app.distribution.model

data class Location (
  val distributionSiteId: String,
  val distributionSiteName: String,
  val distributionPointsNames: List<String>,
  val governoratesNames: List<String>
)
