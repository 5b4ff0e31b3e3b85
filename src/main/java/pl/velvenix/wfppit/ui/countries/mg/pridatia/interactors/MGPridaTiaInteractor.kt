/*
 * Suspending contract that maps MGPridaTiaFlowData to an MGPridaTiaFlowData result, called from a
 * coroutine.
 */
package pl.velvenix.wfppit.ui.countries.mg.pridatia.interactors

import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData

interface MGPridaTiaInteractor {
    suspend fun execute(flowData: MGPridaTiaFlowData): MGPridaTiaFlowData
}
