/*
 * Declares one suspending step that acts on the given flow data.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification.interactor

import pl.velvenix.wfppit.ui.countries.bf.verification.DorleTraFlowData

interface DorleTraInteractor {
    suspend fun execute(flowData: DorleTraFlowData)
}
