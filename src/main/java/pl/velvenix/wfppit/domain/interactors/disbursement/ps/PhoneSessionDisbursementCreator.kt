/*
 * Declares a suspending creation of a phone session disbursement from disbursement and payload
 * ids, a TransactionVariant and an integer limit.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement.ps

import pl.velvenix.wfppit.domain.model.TransactionVariant

interface PhoneSessionDisbursementCreator {
    suspend fun createPhoneSessionDisbursement(disbursementId: String, payloadId: String, transactionVariant: TransactionVariant, limit: Int)

}
