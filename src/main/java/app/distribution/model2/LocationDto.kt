/*
 * Plain holder of a site id and name, with distribution points and governorates each as one
 * string.
 */
package app.distribution.model2

data class LocationDto(
    val distributionSiteId: String,
    val distributionSiteName: String,
    val distributionPoints: String,
    val governorates: String,
)
