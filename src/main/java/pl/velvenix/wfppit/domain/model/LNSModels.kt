package pl.velvenix.wfppit.domain.model

import kotlinx.serialization.Serializable

/**
 * A collector out of the LNS distribution list, as LNSNewBeneficiaryEntity stores one, with its LNS
 * status.
 */
data class LNSNewBeneficiary(
    val name: String,
    val status: Status,
    val childrenUnder5: String,
    val phone: String,
    val householdName: String,
    val headOfHouseholdOrAlternatesID: String? = null,
)

/** A household's LNS information being updated, step by step. */
@Serializable
data class LNSUpdatedTransaction(val step: Int, val status: Status? = null)

/** An item of the default basket given to a collector out of the list. */
data class DisbursementDefaultAllowance(val amount: Double, val name: String, val unit: String)
