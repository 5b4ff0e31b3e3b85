/*
 * Declares a suspending fetch of time deposit disbursements for a date given as a String plus an
 * untyped list; it returns Unit.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement.td

interface TimeDepositDisbursementFetcher {

    suspend fun fetchTimeDepositDisbursements(disbursementDate: String, disbursements: List<*>)

}
