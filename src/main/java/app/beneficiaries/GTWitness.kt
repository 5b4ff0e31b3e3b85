/*
 * Immutable witness identity: ID number, ID type, first and last name.
 */
package app.beneficiaries

data class GTWitness(
        val idNumber: String,
        val idType: String,
        val firstName: String,
        val lastName: String
)
