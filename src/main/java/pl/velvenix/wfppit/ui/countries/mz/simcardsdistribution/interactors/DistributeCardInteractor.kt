package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.interactors

import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaFlowData

/**
 * Hands the SIM card of the flow to who collects it: recorded on the device and sent.
 */
interface DistributeCardInteractor {
    suspend operator fun invoke(data: MZPridaTiaFlowData)
}
