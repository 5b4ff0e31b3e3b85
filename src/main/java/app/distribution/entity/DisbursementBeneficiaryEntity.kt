package app.distribution.entity

/**
 * A row of disbursement_beneficiary, linked to its transactions through
 * disbursement_beneficiary_transaction_cross_ref.
 */
data class DisbursementBeneficiaryEntity(
    val id: String,
    val name: String?,
    val documentType: String?,
    val isMainBeneficiary: Boolean,
)
