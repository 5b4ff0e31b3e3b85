/*
 * Declares a generic suspending use case, invoked as a function, with the same shape as
 * SyncCommonResultUseCase.
 */
package pl.velvenix.wfppit.domain.interactors.sync.common

interface SyncCommonUseCase<T> {

    suspend operator fun invoke(): T

}
