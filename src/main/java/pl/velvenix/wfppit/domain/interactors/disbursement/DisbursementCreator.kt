/*
 * Declares a suspending operation that creates a disbursement from a token and a source string.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement

interface DisbursementCreator {
    suspend fun createDisbursement(token: String, source: String)
}
