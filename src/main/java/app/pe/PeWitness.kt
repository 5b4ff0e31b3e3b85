package app.pe

/**
 * A witness of a Peru distribution: the document shown and the witness's name.
 */
data class PeWitness(val idNumber: String, val idType: String, val firstName: String, val lastName: String)
