/*
 * Declares a suspending lookup of a DisbursementTransaction for a distribution token and its
 * expiration date.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement.transactions

import app.distribution.model4.DisbursementTransaction
import java.util.Date

interface DisbursementTransactionFetcher {

    suspend fun fetchTransactions(distributionToken:String, tokenExpirationDate: Date): DisbursementTransaction

}
