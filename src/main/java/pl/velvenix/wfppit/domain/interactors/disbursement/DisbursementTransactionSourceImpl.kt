/*
 * Resolves a transaction from card data by passing the token number and card expiry date straight
 * to the repository's findTransaction, and returns its result, including null, unchanged.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement

import java.util.Date

import app.distribution.model4.DisbursementTransaction

import pl.velvenix.wfppit.data.DisbursementTransactionRepository

internal class DisbursementTransactionSourceImpl(
    private val disbursementTransactionRepository: DisbursementTransactionRepository
) : DisbursementTransactionSource {
    override suspend fun findTransaction(
        tokenNumber: String,
        cardValidTo: Date
    ): DisbursementTransaction? {
        return disbursementTransactionRepository.findTransaction(tokenNumber, cardValidTo)
    }
}
