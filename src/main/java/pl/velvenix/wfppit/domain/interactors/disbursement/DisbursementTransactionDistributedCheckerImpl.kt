/*
 * Implements the distributed check by passing the id unchanged to the transaction repository's
 * isDistributed and returning its answer, with no logic of its own.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement

import pl.velvenix.wfppit.data.DisbursementTransactionRepository

internal class DisbursementTransactionDistributedCheckerImpl(
    private val disbursementTransactionRepository: DisbursementTransactionRepository
) : DisbursementTransactionDistributedChecker {
    override suspend fun isDistributed(transactionId: String): Boolean {
        return disbursementTransactionRepository.isDistributed(transactionId)
    }
}
