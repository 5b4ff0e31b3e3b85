package pl.velvenix.network.countries.cm.models

import kotlinx.serialization.Serializable

/**
 * A witness of a distribution; every field is required.
 */
@Serializable
data class CMWitnessModel(
    val idNumber: String,
    val idType: String,
    val firstName: String,
    val lastName: String,
)
