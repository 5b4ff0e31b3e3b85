package pl.velvenix.network.countries.cg.models

import kotlinx.serialization.Serializable

/**
 * One page of a site's beneficiaries, paged as CGItemsResponseModel.
 */
@Serializable
data class CGBeneficiariesResponseModel(
    val beneficiaries: List<CGBeneficiaryModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>
)
