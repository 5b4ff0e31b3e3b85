/*
 * Implements the fetcher by passing the token and its expiry date unchanged to the repository and
 * returning its result, with no caching or error handling added.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement.transactions

import java.util.Date
import pl.velvenix.wfppit.data.DisbursementTransactionRepository

class RepositoryDisbursementTransactionFetcher(private val disbursementTransactionRepository: DisbursementTransactionRepository) : DisbursementTransactionFetcher {

    override suspend fun fetchTransactions(distributionToken: String, tokenExpirationDate: Date)
            = disbursementTransactionRepository.fetchTransactions(distributionToken, tokenExpirationDate)

}
