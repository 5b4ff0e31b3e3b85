/*
 * Holds a distribution site's id and name; data-class equality compares both fields.
 */
package app.distribution.model

data class DistributionSite(
    val id: String,
    val name: String
)
