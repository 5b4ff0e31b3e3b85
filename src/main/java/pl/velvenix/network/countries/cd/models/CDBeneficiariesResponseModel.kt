package pl.velvenix.network.countries.cd.models

import kotlinx.serialization.Serializable

/**
 * One page of a site's beneficiaries, as CDItemsResponseModel is one of its items: nextPage is null
 * on the last page and toRemove holds ids to delete locally.
 */
@Serializable
data class CDBeneficiariesResponseModel(
    val beneficiaries: List<CDBeneficiaryModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>
)
