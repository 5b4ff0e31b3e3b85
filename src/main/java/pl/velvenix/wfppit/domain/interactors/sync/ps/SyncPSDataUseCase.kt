/*
 * Declares a suspending PS data sync use case, called as a function with no arguments and no
 * result.
 */
package pl.velvenix.wfppit.domain.interactors.sync.ps

interface SyncPSDataUseCase {

    suspend operator fun invoke()

}
