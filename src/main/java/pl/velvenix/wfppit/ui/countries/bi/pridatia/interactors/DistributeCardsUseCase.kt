/*
 * Records one card hand-over from BI's flow data as a single WholeDistributionEntity, inserted
 * through DistributionDao. The distribution row takes the card box's DC number, the beneficiary's
 * id and household, the current time, the signed-in user and the site. Each witness in the flow
 * data becomes one WitnessEntity, and an empty list stores none.
 */
package pl.velvenix.wfppit.ui.countries.bi.pridatia.interactors

import app.distribution.model2.DistributionEntity
import app.distribution.model2.WholeDistributionEntity
import app.distribution.model2.WitnessEntity
import datetime.DateTimeUtils
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.bi.pridatia.BIPridaTiaFlowData
import pl.velvenix.wfppit.ui.countries.bi.pridatia.cardBox

/**
 * Hands BI's card to the collector: the distribution, with the witnesses who vouched for them, is
 * kept on the device (as MR's is).
 */
class DistributeCardsUseCase(private val distributionDao: DistributionDao, private val sessionReader: AuthSessionSource) {
    suspend operator fun invoke(flowData: BIPridaTiaFlowData) {
        val beneficiary = flowData.beneficiary
        // getCurrentUser(sessionReader)!! throws NullPointerException when no user is signed in,
        // and then nothing is inserted. The time is formatted at the moment of the call.
        distributionDao.insertWholeDistribution(WholeDistributionEntity(
            DistributionEntity(null, flowData.cardBox.dcNumber, beneficiary.id, beneficiary.householdId,
                DateTimeUtils.formatNow(), getCurrentUser(sessionReader)!!.id, sessionReader.getSiteId()),
            flowData.witnesses.map { WitnessEntity(null, null, it.idNumber, it.idType, it.firstName, it.lastName) },
            null))
    }
}
