/*
 * Answers whether the transaction with the given id counts as distributed.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement

interface DisbursementTransactionDistributedChecker {
    suspend fun isDistributed(transactionId: String): Boolean
}
