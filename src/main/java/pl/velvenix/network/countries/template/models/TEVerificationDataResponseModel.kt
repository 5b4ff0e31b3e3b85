package pl.velvenix.network.countries.template.models

import kotlinx.serialization.Serializable

/**
 * One page of a verification site's records; nextPage is null on the last page.
 */
@Serializable
data class TEVerificationDataResponseModel(
    val nextPage: String?,
    val timestamp: String,
    val verifications: List<TEVerificationDataModel>,
)
