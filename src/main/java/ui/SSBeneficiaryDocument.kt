/*
 * Pairs an ID number and type with the operation to apply to that document, as a value compared by
 * all three fields.
 */
package ui

import pl.velvenix.domain.common.types.BeneficiaryDocumentOperationType

data class SSBeneficiaryDocument(val idNumber:String,
                          val idType:String,
                          val operationType:BeneficiaryDocumentOperationType) {
    override fun toString(): String =
        "SSBeneficiaryDocument(idNumber=$idNumber, idType=$idType, operationType=$operationType)"
}
