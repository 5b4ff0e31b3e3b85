/*
 * Declares a suspending creation of an electronic transfer disbursement from a date, correlation
 * and originator ids, and an untyped transaction list.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement.et

import java.util.Date

interface ElectronicTransferDisbursementCreator {
    suspend fun createElectronicTransferDisbursement(date: Date, externalCorrelationId: String, originatorId: String, transactions: List<*>)
}
