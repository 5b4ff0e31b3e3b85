/*
 * Single suspending operation over PEPridaTiaFlowData that returns nothing; call it from a
 * coroutine.
 */
package pl.velvenix.wfppit.ui.countries.pe.pridatia.interactors

import pl.velvenix.wfppit.ui.countries.pe.pridatia.PEPridaTiaFlowData

interface PEPridaTiaInteractor {
    suspend fun execute(flowData: PEPridaTiaFlowData)
}
