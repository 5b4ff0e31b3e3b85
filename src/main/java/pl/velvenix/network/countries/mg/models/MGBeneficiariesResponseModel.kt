package pl.velvenix.network.countries.mg.models

import kotlinx.serialization.Serializable

/**
 * One page of a site's beneficiaries, as MGItemsResponseModel is one of its items: nextPage is null
 * on the last page and toRemove holds ids to delete locally.
 */
@Serializable
data class MGBeneficiariesResponseModel(
    val beneficiaries: List<MGBeneficiaryModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>
)
