/*
 * Declares a suspending creation of a time deposit disbursement; its transaction list may be null,
 * unlike the electronic transfer creator's, and a flag marks whether the last transfer completed.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement.td

import java.util.Date

interface TimeDepositDisbursementCreator {
    suspend fun createTimeDepositDisbursement(
        date: Date,
        timeDepositType: String,
        timeDepositTypeDetail: String,
        transactions: List<*>?,
        lastTransferComplete: Boolean
    )
}
