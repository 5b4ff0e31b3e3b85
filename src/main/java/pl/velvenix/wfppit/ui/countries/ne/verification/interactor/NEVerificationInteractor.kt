/*
 * Suspending action on NEVerificationFlowData; invoke delegates to execute, so
 * interactor(flowData) runs it.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.interactor

import pl.velvenix.wfppit.ui.countries.ne.verification.NEVerificationFlowData

interface NEVerificationInteractor {
    suspend fun execute(flowData: NEVerificationFlowData)

    suspend operator fun invoke(flowData: NEVerificationFlowData) = execute(flowData)
}
