/*
 * Pairs an identity document number and type with the operation to apply.
 */
package app.items.model

import pl.velvenix.domain.common.types.BeneficiaryDocumentOperationType

data class COBeneficiaryDocument(
    val idNumber: String,
    val idType: String,
    val operationType: BeneficiaryDocumentOperationType
)
