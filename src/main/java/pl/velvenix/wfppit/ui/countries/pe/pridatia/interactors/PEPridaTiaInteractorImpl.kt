/*
 * Records a handed-out card as one DistributionEntity: the card barcode, the beneficiary and
 * household ids, the current time as an ISO string, the current user's id and the site id. The
 * entity is inserted through the DAO, with null passed first.
 */
package pl.velvenix.wfppit.ui.countries.pe.pridatia.interactors

import app.distribution.model2.DistributionEntity
import org.joda.time.DateTime
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.pe.pridatia.PEPridaTiaFlowData
import pl.velvenix.wfppit.utils.formatIsoDateTime

/**
 * Peru's distribution of a card: kept on the device for the collector's household, sent by the
 * next sync (PESyncProcessorImpl).
 */
class PEPridaTiaInteractorImpl(
    private val distributionDao: DistributionDao,
    private val sessionReader: AuthSessionSource,
) : PEPridaTiaInteractor {

    override suspend fun execute(flowData: PEPridaTiaFlowData) {
        val beneficiary = flowData.beneficiary
        // The !! calls throw when the flow carries no card barcode or no user is logged in, and
        // then nothing is inserted.
        distributionDao.insertDistribution(
            DistributionEntity(null, flowData.cardBarcode!!, beneficiary.beneficiaryId, beneficiary.householdId,
                DateTime().formatIsoDateTime(), getCurrentUser(sessionReader)!!.id, sessionReader.getSiteId())
        )
    }
}
