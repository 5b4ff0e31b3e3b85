package pl.velvenix.network.countries.rw.models

import kotlinx.serialization.Serializable

/**
 * The verification results sent in one request.
 */
@Serializable
data class RWVerificationResultBody(
    val results: List<RWVerificationResultDataModel>,
)
