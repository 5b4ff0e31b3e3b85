/*
 * Wraps the last distribution date as a plain string.
 */
package app.distribution.model4

data class SucceededDistribution(val lastDistributionDate: String)
