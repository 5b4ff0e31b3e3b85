package pl.velvenix.network.countries.lb.models

import kotlinx.serialization.Serializable

/**
 * One page of a site's beneficiaries, as LBItemsResponseModel is one of its items.
 */
@Serializable
data class LBBeneficiariesResponseModel(
    val beneficiaries: List<LBBeneficiaryModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>
)
