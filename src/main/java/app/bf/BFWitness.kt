/*
 * Immutable record of a witness's identity document and full name.
 */
package app.bf

data class BFWitness(val idNumber: String, val idType: String, val firstName: String, val lastName: String)
