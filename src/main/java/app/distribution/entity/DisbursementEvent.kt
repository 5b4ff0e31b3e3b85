package app.distribution.entity

import java.util.Date
import pl.velvenix.wfppit.domain.model.TransactionVariant

/**
 * A row of disbursement_already_distributed_event: a household already served in a cycle. A null
 * id makes SQLite assign one.
 */
data class DisbursementEvent(
    val id: Int?,
    val householdName: String?,
    val transactionHash: String?,
    val variant: TransactionVariant,
    val lastDistributionDate: Date?,
)
