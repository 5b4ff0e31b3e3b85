/*
 * Records a card handover in the local database. One distribution row is built from the card's
 * barcode, the chosen beneficiary's id and household, the current time, the signed-in user and the
 * site, and it is written in one call together with one witness row per witness in the flow data.
 */
package pl.velvenix.wfppit.ui.countries.mr.pridatia.interactors

import app.distribution.model2.DistributionEntity
import app.distribution.model2.WholeDistributionEntity
import app.distribution.model2.WitnessEntity
import datetime.DateTimeUtils
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.mr.pridatia.MRPridaTiaFlowData

/**
 * Hands MR's card to the collector: the distribution, with the witnesses who vouched for them, is
 * kept on the device.
 */
class MRPridaTiaInteractor(private val distributionDao: DistributionDao, private val sessionReader: AuthSessionSource) {
    suspend fun execute(flowData: MRPridaTiaFlowData) {
        val beneficiary = flowData.selectedBeneficiary
        // Needs a signed-in user: if getCurrentUser returns null the `!!` throws before anything
        // is written.
        distributionDao.insertWholeDistribution(WholeDistributionEntity(
            DistributionEntity(null, flowData.cardToDistribution.barcode, beneficiary.id, beneficiary.householdId,
                DateTimeUtils.formatNow(), getCurrentUser(sessionReader)!!.id, sessionReader.getSiteId()),
            flowData.witnesses.map { WitnessEntity(null, null, it.idNumber, it.idType, it.firstName, it.lastName) },
            null))
    }
}
