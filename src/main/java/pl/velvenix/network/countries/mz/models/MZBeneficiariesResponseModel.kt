package pl.velvenix.network.countries.mz.models

import kotlinx.serialization.Serializable

/**
 * A page of the site's beneficiaries, as MZItemsResponseModel is one of its cards.
 */
@Serializable
data class MZBeneficiariesResponseModel(
    val beneficiaries: List<MZBeneficiaryModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>,
)
