/*
 * Declares a generic suspending use case, invoked as a function, that yields a value of type T.
 */
package pl.velvenix.wfppit.domain.interactors.sync.common

interface SyncCommonResultUseCase<T> {

    suspend operator fun invoke(): T

}
