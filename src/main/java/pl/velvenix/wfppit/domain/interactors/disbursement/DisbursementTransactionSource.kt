package pl.velvenix.wfppit.domain.interactors.disbursement

import java.util.Date

import app.distribution.model4.DisbursementTransaction

/**
 * Returns disbursement transaction for the given card data.
 */
interface DisbursementTransactionSource {
    /**
     * Returns null when no transaction is found for this token and expiry.
     */
    suspend fun findTransaction(tokenNumber: String, cardValidTo: Date): DisbursementTransaction?
}
