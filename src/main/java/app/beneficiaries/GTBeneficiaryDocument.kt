/*
 * Pairs an identity number and its type with the operation to apply to that document.
 */
package app.beneficiaries

import pl.velvenix.domain.common.types.BeneficiaryDocumentOperationType

data class GTBeneficiaryDocument (
    val idNumber: String,
    val idType: String,
    val operationType: BeneficiaryDocumentOperationType
)
