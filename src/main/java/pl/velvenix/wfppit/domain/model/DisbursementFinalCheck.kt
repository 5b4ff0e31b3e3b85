package pl.velvenix.wfppit.domain.model

import java.util.Date

/**
 * A final check of a disbursement transaction: the token checked, by whom and when; id is null
 * until it is stored.
 */
data class DisbursementFinalCheck(
    val id: Int?,
    val token: String,
    val transactionId: String,
    val userId: String,
    val date: Date,
)
