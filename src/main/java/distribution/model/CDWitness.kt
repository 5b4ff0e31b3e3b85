package distribution.model

/**
 * Data of person who witnessed distribution of item to beneficiary.
 *
 * @property idNumber           Witness ID number.
 * @property idType             Witness ID type.
 * @property firstName          Witness first name.
 * @property lastName           Witness last name.
 */
data class CDWitness(
    val idNumber: String, // Witness ID number
    val idType: String, // Witness ID type
    val firstName: String, // Witness first name
    val lastName: String // Witness last name
)
