/*
 * Declares a suspending TD data sync use case, called as a function with no arguments and no
 * result.
 */
package pl.velvenix.wfppit.domain.interactors.sync.td

interface SyncTDDataUseCase {

    suspend operator fun invoke()

}
