/*
 * Pairs an identity document's number and type with an operation type.
 */
package app.cm

import pl.velvenix.domain.common.types.BeneficiaryDocumentOperationType

data class CMBeneficiaryDocument(
    val idNumber: String,
    val idType: String,
    val operationType: BeneficiaryDocumentOperationType
)
