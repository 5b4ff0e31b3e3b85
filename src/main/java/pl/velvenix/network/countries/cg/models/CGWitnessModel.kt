package pl.velvenix.network.countries.cg.models

import kotlinx.serialization.Serializable

/**
 * A witness of a distribution, the fields of the domain CGWitness.
 */
@Serializable
data class CGWitnessModel(
    val idNumber: String,
    val idType: String,
    val firstName: String,
    val lastName: String,
)
