/*
 * Pairs a document's ID number and type with its operation type.
 */
package dalvalin

import pl.velvenix.domain.common.types.BeneficiaryDocumentOperationType

data class TEBeneficiaryDocument(
        val idNumber: String,
        val idType:String,
        val operationType: BeneficiaryDocumentOperationType
)
