package pl.velvenix.wfppit.ui.countries.lb.pridatia.interactors

import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData

/**
 * Hands the flow's card to its collector: the distribution is recorded on the device for the next sync.
 */
interface DistributeCardInteractor {
    suspend operator fun invoke(flowData: LBPridaTiaFlowData)
}
