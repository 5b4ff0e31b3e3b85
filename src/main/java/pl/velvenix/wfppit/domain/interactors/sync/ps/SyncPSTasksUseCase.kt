/*
 * Declares a suspending use case, invoked as a function, that yields PS tasks as an untyped list.
 */
package pl.velvenix.wfppit.domain.interactors.sync.ps

interface SyncPSTasksUseCase {

    suspend operator fun invoke(): List<*>

}
