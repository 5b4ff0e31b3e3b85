/*
 * Identifies one witness by name and identity document; MGItemToDistribution holds a list of
 * these.
 */
package app.distribution4

data class MGWitness(
        val idNumber: String,
        val idType: String,
        val firstName: String,
        val lastName: String
)
