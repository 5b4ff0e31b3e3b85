package app.distribution.entity

/**
 * A row of disbursement_beneficiary_transaction_cross_ref: links a disbursement beneficiary to a
 * transaction.
 */
data class BeneficiaryTransactionCrossRef(
    val beneficiaryId: String,
    val transactionId: String,
)
