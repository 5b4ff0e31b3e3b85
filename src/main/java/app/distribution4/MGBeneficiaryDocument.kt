/*
 * Pairs an identity document's number and type with a BeneficiaryDocumentOperationType;
 * MGItemToDistribution can carry one of these.
 */
package app.distribution4

import pl.velvenix.domain.common.types.BeneficiaryDocumentOperationType

data class MGBeneficiaryDocument (
        val idNumber: String,
        val idType: String,
        val operationType: BeneficiaryDocumentOperationType
)
