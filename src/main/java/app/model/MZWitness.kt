/*
 * Identifies a distribution witness by document number, document type and full name.
 */
package app.model

data class MZWitness(
    val idNumber: String,
    val idType: String,
    val firstName: String,
    val lastName: String
)
