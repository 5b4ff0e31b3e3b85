/*
 * Serializable data holder for an ID number, ID type, first name and last name, all non-null
 * strings.
 */
package pl.velvenix.network.countries.mr.models

import kotlinx.serialization.Serializable

@Serializable
data class MRWitnessModel(
    val idNumber: String,
    val idType: String,
    val firstName: String,
    val lastName: String,
)
