package pl.velvenix.network.countries.gt.models

import kotlinx.serialization.Serializable

/**
 * One page of a site's beneficiaries, as GTItemsResponseModel is one of its items: nextPage is null
 * on the last page and toRemove holds ids to delete locally.
 */
@Serializable
data class GTBeneficiariesResponseModel(
    val beneficiaries: List<GTBeneficiaryModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>
)
