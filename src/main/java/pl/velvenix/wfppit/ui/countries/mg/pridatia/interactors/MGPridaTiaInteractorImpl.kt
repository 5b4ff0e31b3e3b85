/*
 * Each execute call saves one distribution record through MgRepository. The record carries the
 * card number, the beneficiary and household IDs, the current time, the signed-in user's ID and
 * the site ID. The same flow data is returned unchanged.
 */
package pl.velvenix.wfppit.ui.countries.mg.pridatia.interactors

import app.distribution.model2.DistributionEntity
import datetime.DateTimeUtils
import pl.velvenix.data.countries.mg.MgRepository
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData

/**
 * Records the card handed to the household on the device; Madagascar's sync sends it.
 */
class MGPridaTiaInteractorImpl(
    private val repository: MgRepository,
    private val sessionReader: AuthSessionSource,
) : MGPridaTiaInteractor {

    override suspend fun execute(flowData: MGPridaTiaFlowData): MGPridaTiaFlowData {
        // The !! throws NullPointerException when getCurrentUser returns null, and in that case
        // nothing is saved.
        repository.saveDistribution(DistributionEntity(null, flowData.cards.cardNumber, flowData.beneficiary.beneficiaryId,
            flowData.beneficiary.householdId, DateTimeUtils.formatNow(), getCurrentUser(sessionReader)!!.id, sessionReader.getSiteId()))
        return flowData
    }
}
