/*
 * Identifies a governorate and a distribution point by id only, without names.
 */
package app.distribution.model

data class DistributionSitePath(
    val governorateId: String,
    val distributionPointId: String
)
