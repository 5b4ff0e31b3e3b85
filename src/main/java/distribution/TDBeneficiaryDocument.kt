/*
 * Pairs a beneficiary document's number and type with a BeneficiaryDocumentOperationType.
 */
package distribution

import pl.velvenix.domain.common.types.BeneficiaryDocumentOperationType

data class TDBeneficiaryDocument(
    val idNumber: String,
    val idType: String,
    val operationType: BeneficiaryDocumentOperationType
)
