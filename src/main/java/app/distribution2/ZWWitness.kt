/*
 * Identifies a witness by document number and type plus full name.
 */
package app.distribution2

data class ZWWitness (
        val idNumber: String,
        val idType: String,
        val firstName: String,
        val lastName: String
)
