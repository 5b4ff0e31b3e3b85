/*
 * Declares a suspending call that takes a single string id and returns nothing.
 */
package pl.velvenix.domain.common.distribution.usecases

interface ProcessSuspendBatchUseCase {
    suspend fun processSuspendBatch(id: String)
}
