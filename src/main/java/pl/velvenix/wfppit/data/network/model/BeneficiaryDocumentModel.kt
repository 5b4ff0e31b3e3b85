/*
 * Serializable form of a beneficiary's identity document that can be built straight from the
 * domain BeneficiaryDocument.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.domain.model.BeneficiaryDocument

@Serializable
data class BeneficiaryDocumentModel(
    val idNumber: String,
    val idType: String,
    val activityLogAction: String
) {
    /**
     * Copies all three fields one-to-one with no conversion or checks.
     */
    constructor(beneficiaryDocument: BeneficiaryDocument) : this(
        idNumber = beneficiaryDocument.idNumber,
        idType = beneficiaryDocument.idType,
        activityLogAction = beneficiaryDocument.activityLogAction,
    )
}
