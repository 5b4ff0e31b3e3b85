/*
 * Pairs an identity number and type with a document operation.
 */
package app.distribution2

import pl.velvenix.domain.common.types.BeneficiaryDocumentOperationType

data class ZWBeneficiaryDocument(
       val idNumber: String,
       val idType: String,
       val operationType: BeneficiaryDocumentOperationType
)
