/*
 * Contract for one suspending action on MZPridaTiaFlowData, so callers need a coroutine.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.interactors

import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaFlowData

interface MZPridaTiaInteractor {
    suspend fun execute(flowData: MZPridaTiaFlowData)
}
