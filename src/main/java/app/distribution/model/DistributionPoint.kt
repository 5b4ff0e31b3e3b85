/*
 * Holds a distribution point's id and name; data-class equality compares both fields.
 */
package app.distribution.model

data class DistributionPoint(
    val id: String,
    val name: String
)
