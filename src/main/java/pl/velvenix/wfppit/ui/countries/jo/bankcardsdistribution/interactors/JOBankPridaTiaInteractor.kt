/*
 * Suspending contract that takes JOBankPridaTiaFlowData and returns a JOBankPridaTiaFlowData, so
 * it must be called from a coroutine.
 */
package pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.interactors

import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.JOBankPridaTiaFlowData

interface JOBankPridaTiaInteractor {
    suspend fun execute(beneficiariesFlowData: JOBankPridaTiaFlowData): JOBankPridaTiaFlowData
}
