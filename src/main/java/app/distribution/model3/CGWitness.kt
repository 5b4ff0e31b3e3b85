/*
 * Identifies one witness by document number and type, plus full name.
 */
package app.distribution.model3

data class CGWitness(
    val idNumber: String,
    val idType: String,
    val firstName: String,
    val lastName: String
)
