package pl.velvenix.network.countries.td.models

import kotlinx.serialization.Serializable

/**
 * A page of the site's beneficiaries; nextPage is null on the last.
 */
@Serializable
data class TDBeneficiariesResponseModel(
    val beneficiaries: List<TDBeneficiaryModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>,
)
