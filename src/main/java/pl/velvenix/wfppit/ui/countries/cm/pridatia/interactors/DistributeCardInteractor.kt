package pl.velvenix.wfppit.ui.countries.cm.pridatia.interactors

import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMPridaTiaFlowData

/**
 * Hands the flow's card to its collector.
 */
interface DistributeCardInteractor {
    suspend fun distribute(flowData: CMPridaTiaFlowData)
}
