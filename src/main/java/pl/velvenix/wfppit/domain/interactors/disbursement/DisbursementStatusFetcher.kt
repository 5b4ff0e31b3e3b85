/*
 * Declares a suspending status fetch for one disbursement id; it returns Unit, not the status.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement

interface DisbursementStatusFetcher {

    suspend fun fetchDisbursementStatus(disbursementId: String)
}
