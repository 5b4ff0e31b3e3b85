/*
 * Holds a flat copy of a beneficiary's fields, built from the domain Beneficiary by the secondary
 * constructor; most text fields are nullable, while id, the document list and the main-beneficiary
 * flag are required.
 */
package app.distribution.entity

import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PersonalDocument

data class BeneficiaryEntity(
    val id: String,
    val name: String?,
    val firstName: String?,
    val lastName: String?,
    val birthDate: String?,
    val phoneNumber: String?,
    val gender: String?,
    val idType: String?,
    val idNumber: String?,
    val personalDocuments: List<PersonalDocument>,
    val lastDistributionDate: String?,
    val isMainBeneficiary: Boolean
){
    /**
     * Named arguments set each field from the Beneficiary property of the same name, so their
     * order here does not matter; a new field must be added both above and here.
     */
    constructor(beneficiary: Beneficiary): this(
        id = beneficiary.id,
        name = beneficiary.name,
        firstName = beneficiary.firstName,
        lastName = beneficiary.lastName,
        birthDate = beneficiary.birthDate,
        phoneNumber = beneficiary.phoneNumber,
        gender = beneficiary.gender,
        idType = beneficiary.idType,
        idNumber = beneficiary.idNumber,
        lastDistributionDate = beneficiary.lastDistributionDate,
        personalDocuments = beneficiary.personalDocuments,
        isMainBeneficiary = beneficiary.isMainBeneficiary
    )
}
