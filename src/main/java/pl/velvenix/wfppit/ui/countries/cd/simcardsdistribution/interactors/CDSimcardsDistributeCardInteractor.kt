/*
 * Contract for a suspending action that distributes the card described by one
 * CDSimcardsTeldaTixData value.
 */
package pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.interactors

import pl.velvenix.wfppit.ui.countries.cd.simcardsdistribution.CDSimcardsTeldaTixData

interface CDSimcardsDistributeCardInteractor {
    suspend operator fun invoke(
        data: CDSimcardsTeldaTixData
    )

}
