package pl.velvenix.network.countries.cm.models

import kotlinx.serialization.Serializable

/**
 * One page of a site's beneficiaries, as CMItemsResponseModel is one of its cards.
 */
@Serializable
data class CMBeneficiariesResponseModel(
    val beneficiaries: List<CMBeneficiaryModel>,
    val nextPage: String?,
    val timestamp: String,
    val toRemove: List<String>
)
