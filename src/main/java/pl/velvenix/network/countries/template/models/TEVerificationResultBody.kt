package pl.velvenix.network.countries.template.models

import kotlinx.serialization.Serializable

/**
 * The verification results sent in one request.
 */
@Serializable
data class TEVerificationResultBody(
    val results: List<TEVerificationResultDataModel>,
)
