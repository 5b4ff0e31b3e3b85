/*
 * Suspending contract that accepts nullable flow data but always returns a non-null
 * JOPinTeldaTixData.
 */
package pl.velvenix.wfppit.ui.countries.jo.pindistribution.interactors

import pl.velvenix.wfppit.ui.countries.jo.pindistribution.JOPinTeldaTixData

interface JOPinDistributionInteractor {
    suspend fun execute(flowData: JOPinTeldaTixData?): JOPinTeldaTixData
}
