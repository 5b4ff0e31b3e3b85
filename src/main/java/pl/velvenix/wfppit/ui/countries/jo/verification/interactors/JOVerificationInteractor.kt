/*
 * Suspending contract that consumes verification flow data and returns Unit, so callers get no
 * data back.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification.interactors

import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationFlowData

interface JOVerificationInteractor {
    suspend fun execute(flowData: JOVerificationFlowData)
}
