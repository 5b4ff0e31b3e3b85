/*
 * Holds a witness's name and ID number and type, as listed by TDItemToDistribution.
 */
package distribution

data class TDWitness(
    val idNumber: String,
    val idType: String,
    val firstName: String,
    val lastName: String
)
