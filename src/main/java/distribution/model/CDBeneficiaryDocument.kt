package distribution.model

import pl.velvenix.domain.common.types.BeneficiaryDocumentOperationType

/**
 * Document data of beneficiary.
 *
 * @property idNumber           ID Document number.
 * @property idType             ID Document type.
 * @property operationType      [BeneficiaryDocumentOperationType] for given document.
 */
data class CDBeneficiaryDocument(
    val idNumber: String,
    val idType: String,
    val operationType: BeneficiaryDocumentOperationType
)
