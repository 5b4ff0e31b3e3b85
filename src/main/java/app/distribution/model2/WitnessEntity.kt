/*
 * Witness record whose equals is generated by the data class over all six fields, while hashCode
 * and toString are hand-written over those same six fields.
 */
package app.distribution.model2

data class WitnessEntity (
        val id: Int?,
        val witnessDistributionId: Int?,
        val idNumber:String,
        val idType:String,
        val firstName:String,
        val lastName:String){

                /**
                 * Builds a witness from personal details alone, leaving id and
                 * witnessDistributionId null.
                 */
                constructor(idNumber: String, idType: String, firstName: String, lastName: String) : this(
                                id = null,
                                witnessDistributionId = null,
                                idNumber = idNumber,
                                idType = idType,
                                firstName = firstName,
                                lastName = lastName
                        )

                // witnessDistributionId comes last in hashCode and toString
                override fun hashCode(): Int {
                        // A null id contributes 0, so when id is null the next line yields just
                        // idNumber.hashCode().
                        var result = id?.hashCode() ?: 0
                        result = result * 31 + idNumber.hashCode()
                        result = result * 31 + idType.hashCode()
                        result = result * 31 + firstName.hashCode()
                        result = result * 31 + lastName.hashCode()
                        // A null witnessDistributionId also contributes 0; each step multiplies by
                        // 31, and Int overflow wraps.
                        result = result * 31 + (witnessDistributionId?.hashCode() ?: 0)
                        return result
                }

                override fun toString(): String =
                        "WitnessEntity(id=$id, idNumber=$idNumber, idType=$idType, firstName=$firstName, lastName=$lastName, witnessDistributionId=$witnessDistributionId)"
        }
