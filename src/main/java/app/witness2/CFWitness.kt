/*
 * A witness's identity document number and type, plus their first and last name.
 */
package app.witness2

data class CFWitness(
    val idNumber: String,
    val idType: String,
    val firstName: String,
    val lastName: String
)
