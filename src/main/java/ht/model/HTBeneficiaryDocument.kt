/*
 * Pairs an id number and id type with a BeneficiaryDocumentOperationType.
 */
package ht.model

import pl.velvenix.domain.common.types.BeneficiaryDocumentOperationType

data class HTBeneficiaryDocument(
    val idNumber: String,
    val idType: String,
    val operationType: BeneficiaryDocumentOperationType
)
