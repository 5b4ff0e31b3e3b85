/*
 * Serializable record of one witness, holding an ID number with its type and a first and last
 * name.
 */
package pl.velvenix.network.countries.lb.models

import kotlinx.serialization.Serializable

@Serializable
data class LBWitnessModel(
    val idNumber: String,
    val idType: String,
    val firstName: String,
    val lastName: String
)
