package pl.velvenix.network.countries.ht.models

import kotlinx.serialization.Serializable

/**
 * One page of a site's beneficiaries: nextPage is null on the last page and toRemove holds ids to
 * delete locally.
 */
@Serializable
data class HTBeneficiariesResponseModel(
    val beneficiaries: List<HTBeneficiaryModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>
)
