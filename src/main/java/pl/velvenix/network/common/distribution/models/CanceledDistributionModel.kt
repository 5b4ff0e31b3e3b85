/*
 * Serializable record of one canceled distribution, with barcode, user, date and site all kept as
 * strings.
 */
package pl.velvenix.network.common.distribution.models

import kotlinx.serialization.Serializable

@Serializable
data class CanceledDistributionModel(
    val barcode: String,
    val userId: String,
    val date: String,
    val distributionSiteId: String
)
