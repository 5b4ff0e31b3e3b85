/*
 * Declares a suspending use case, invoked as a function, that yields an untyped list of tasks.
 */
package pl.velvenix.wfppit.domain.interactors.sync.common

interface SyncCommonTasksUseCase {

    suspend operator fun invoke(): List<*>

}
