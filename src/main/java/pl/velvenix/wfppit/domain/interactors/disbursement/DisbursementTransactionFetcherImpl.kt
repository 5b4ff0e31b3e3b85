/*
 * Fulfils the fetcher interface by forwarding the id unchanged to the repository's
 * fetchTransaction. A null result from the repository is returned as is, with no caching or
 * mapping in between.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement

import app.distribution.model4.DisbursementTransaction

import pl.velvenix.wfppit.data.DisbursementTransactionRepository

internal class DisbursementTransactionFetcherImpl(
    private val disbursementTransactionRepository: DisbursementTransactionRepository
) : DisbursementTransactionFetcher {
    override suspend fun fetchTransaction(transactionId: String): DisbursementTransaction? {
        return disbursementTransactionRepository.fetchTransaction(transactionId)
    }
}
