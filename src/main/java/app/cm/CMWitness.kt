/*
 * Holds a witness's identity document number and type, plus first and last name.
 */
package app.cm

data class CMWitness(
    val idNumber: String,
    val idType: String,
    val firstName: String,
    val lastName: String
)
