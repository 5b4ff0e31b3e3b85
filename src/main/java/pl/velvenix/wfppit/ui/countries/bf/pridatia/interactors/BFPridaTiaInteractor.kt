/*
 * Declares one suspending step that acts on the given flow data.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.interactors

import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPridaTiaFlowData

interface BFPridaTiaInteractor {
    suspend fun execute(flowData: BFPridaTiaFlowData)
}
