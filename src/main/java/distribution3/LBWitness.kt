/*
 * Identifies a witness by first and last name and by document number and type.
 */
package distribution3

data class LBWitness(val idNumber: String,
                     val idType: String,
                     val firstName: String,
                     val lastName: String)
