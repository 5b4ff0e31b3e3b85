/*
 * Pairs an identity document's number and type with the operation to apply to it. All three fields
 * are non-null.
 */
package app.bf

import pl.velvenix.domain.common.types.BeneficiaryDocumentOperationType

data class BFBeneficiaryDocument (
    val idNumber: String,
    val idType: String,
    val operationType: BeneficiaryDocumentOperationType
) {
    /**
     * The text labels the type BFBeneficiaryDocument.
     */
    override fun toString(): String =
        "BFBeneficiaryDocument(idNumber=$idNumber, idType=$idType, operationType=$operationType)"
}
