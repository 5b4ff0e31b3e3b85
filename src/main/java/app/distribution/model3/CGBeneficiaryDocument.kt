/*
 * Pairs an identity document's number and type with a BeneficiaryDocumentOperationType.
 */
package app.distribution.model3

import pl.velvenix.domain.common.types.BeneficiaryDocumentOperationType

data class CGBeneficiaryDocument(
    val idNumber: String,
    val idType: String,
    val operationType: BeneficiaryDocumentOperationType
)
