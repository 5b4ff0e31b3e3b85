package pl.velvenix.network.countries.template.models

import kotlinx.serialization.Serializable

/**
 * One page of a site's beneficiaries, as TEItemsResponseModel is one of its items: nextPage is null
 * on the last page and toRemove holds ids to delete locally.
 */
@Serializable
data class TEBeneficiariesResponseModel(
    val beneficiaries: List<TEBeneficiaryModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>,
)
