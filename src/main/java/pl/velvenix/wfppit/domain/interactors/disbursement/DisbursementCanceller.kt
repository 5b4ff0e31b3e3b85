/*
 * Declares a suspending operation that cancels a disbursement, given only a reason string.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement

interface DisbursementCanceller {
    suspend fun cancelDisbursement(reason: String)
}
