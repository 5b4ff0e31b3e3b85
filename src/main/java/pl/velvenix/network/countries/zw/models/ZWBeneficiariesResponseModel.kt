package pl.velvenix.network.countries.zw.models

import kotlinx.serialization.Serializable

/**
 * One page of a site's beneficiaries: nextPage is null on the last page and toRemove holds ids to
 * delete locally.
 */
@Serializable
data class ZWBeneficiariesResponseModel(
    val beneficiaries: List<ZWBeneficiaryModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>
)
