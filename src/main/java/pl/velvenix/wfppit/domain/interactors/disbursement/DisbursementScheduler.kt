/*
 * Declares a suspending operation that schedules a disbursement for a transaction id, with a
 * TransactionVariant amount and a java.util.Date.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement

import java.util.Date

import pl.velvenix.wfppit.domain.model.TransactionVariant

interface DisbursementScheduler {
    suspend fun scheduleDisbursement(transactionId: String, amount: TransactionVariant, scheduledDate: Date)
}
