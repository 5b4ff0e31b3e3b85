package pl.velvenix.wfppit.ui.countries.template.pridatia.interactors

import pl.velvenix.wfppit.ui.countries.template.pridatia.TEPridaTiaFlowData

/**
 * Distributes the flow's scope card to the beneficiary chosen.
 */
interface TEDistributeCardInteractor {
    suspend operator fun invoke(data: TEPridaTiaFlowData)
}
