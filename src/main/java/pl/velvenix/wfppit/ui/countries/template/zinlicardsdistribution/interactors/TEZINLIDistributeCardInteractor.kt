/*
 * Contract for recording a card distribution from the completed flow data, invoked as a suspending
 * function.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.interactors

import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaFlowData

interface TEZINLIDistributeCardInteractor {
    suspend operator fun invoke(data: TEZINLIPridaTiaFlowData)
}
