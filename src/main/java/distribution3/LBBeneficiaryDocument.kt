/*
 * Pairs a document's number and type with a BeneficiaryDocumentOperationType; none may be null.
 */
package distribution3

import pl.velvenix.domain.common.types.BeneficiaryDocumentOperationType

data class LBBeneficiaryDocument(val idNumber: String,
                                 val idType: String,
                                 val operationType: BeneficiaryDocumentOperationType)
