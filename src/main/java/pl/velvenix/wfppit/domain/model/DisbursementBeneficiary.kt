package pl.velvenix.wfppit.domain.model

/**
 * A beneficiary of a disbursement transaction, as loaded with it by token id.
 */
data class DisbursementBeneficiary(
    val id: String,
    val name: String?,
    val idNumber: String?,
    val isMainBeneficiary: Boolean,
)
