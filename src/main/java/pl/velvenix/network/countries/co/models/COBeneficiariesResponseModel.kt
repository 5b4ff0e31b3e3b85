package pl.velvenix.network.countries.co.models

import kotlinx.serialization.Serializable

/**
 * One page of a site's beneficiaries (the network form of COBeneficiariesResponse), paged as
 * COItemsResponseModel.
 */
@Serializable
data class COBeneficiariesResponseModel(
    val beneficiaries: List<COBeneficiaryModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>
)
