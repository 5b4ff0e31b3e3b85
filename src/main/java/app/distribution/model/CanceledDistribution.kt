/*
 * Holds a canceled distribution's barcode, user, date and site; the id is nullable.
 */
package app.distribution.model

data class CanceledDistribution(
    val id: Int?,
    val barcode: String,
    val userId: String,
    val date: String,
    val distributionSiteId: String
)
