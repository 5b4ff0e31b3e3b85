/*
 * Pairs an identity document number and type with the operation to apply to it.
 */
package app.pe

import pl.velvenix.domain.common.types.BeneficiaryDocumentOperationType

data class PEBeneficiaryDocument(
        val idNumber: String,
        val idType: String,
        val operationType: BeneficiaryDocumentOperationType
)
