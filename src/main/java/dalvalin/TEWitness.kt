/*
 * Holds a witness's identity document and name as plain immutable strings.
 */
package dalvalin

data class TEWitness(val idNumber: String, val idType: String, val firstName: String, val lastName: String)
{
    override fun toString() = "TEWitness(idNumber=$idNumber, idType=$idType, firstName=$firstName, lastName=$lastName)"
}
