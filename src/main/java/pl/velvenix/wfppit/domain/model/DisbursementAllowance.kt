package pl.velvenix.wfppit.domain.model

import kotlinx.serialization.Serializable

/**
 * One basket line of a disbursement; compared by value to tell whether a basket was changed.
 */
@Serializable
data class DisbursementAllowance(
    val amount: Double,
    val name: String,
    val unit: String,
)
