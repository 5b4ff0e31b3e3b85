/*
 * Declares a suspending ET data sync use case, called as a function with no arguments and no
 * result.
 */
package pl.velvenix.wfppit.domain.interactors.sync.et

interface SyncETDataUseCase {

    suspend operator fun invoke()

}
