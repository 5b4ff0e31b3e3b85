/*
 * Pairs an identity document's number and type with the operation to apply to it.
 */
package app.model

import pl.velvenix.domain.common.types.BeneficiaryDocumentOperationType

data class MZBeneficiaryDocument(
    val idNumber: String,
    val idType: String,
    val operationType: BeneficiaryDocumentOperationType
)
