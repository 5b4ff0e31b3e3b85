/*
 * Response holding a last distribution date, null when the key is absent.
 */
package pl.velvenix.network.countries.template.models

import kotlinx.serialization.Serializable

@Serializable
data class TEHouseholdSuccededDistributionResponseModel (
    val lastDistributionDate: String? = null
)
