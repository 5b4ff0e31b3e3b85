/*
 * Declares a suspendable lookup that yields a disbursement transaction for an id, or null.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement

import app.distribution.model4.DisbursementTransaction

/**
 * Fetches transaction by transaction ID.
 */
interface DisbursementTransactionFetcher {
    suspend fun fetchTransaction(transactionId: String): DisbursementTransaction?
}
