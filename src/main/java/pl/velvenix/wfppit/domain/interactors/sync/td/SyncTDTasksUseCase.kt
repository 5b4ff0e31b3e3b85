/*
 * Declares a suspending use case, invoked as a function, that yields TD tasks as an untyped list.
 */
package pl.velvenix.wfppit.domain.interactors.sync.td

interface SyncTDTasksUseCase {

    suspend operator fun invoke(): List<*>

}
