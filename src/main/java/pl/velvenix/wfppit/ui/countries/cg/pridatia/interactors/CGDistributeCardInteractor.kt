package pl.velvenix.wfppit.ui.countries.cg.pridatia.interactors

import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaFlowData

/**
 * Hands the household's card to the beneficiary of the flow data: kept on the device, counted and
 * sent.
 */
interface CGDistributeCardInteractor {
    suspend operator fun invoke(data: CGPridaTiaFlowData)
}
