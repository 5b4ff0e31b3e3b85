package app.distribution.entity

import java.util.Date

/**
 * A row of disbursement_final_check. A null id makes SQLite assign one.
 */
data class DisbursementFinalCheckEntity(
    val id: Int?,
    val beneficiaryId: String,
    val transactionId: String,
    val userId: String,
    val date: Date,
)
