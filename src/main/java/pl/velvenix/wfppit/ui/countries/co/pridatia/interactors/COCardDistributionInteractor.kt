/*
 * Writes one distribution record to the local database for the chosen beneficiary and card. The
 * record holds the card barcode, the beneficiary and household ids, the current time as ISO text,
 * the signed-in user's id and the session's site id.
 */
package pl.velvenix.wfppit.ui.countries.co.pridatia.interactors

import app.distribution.model2.DistributionEntity
import org.joda.time.DateTime
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.co.pridatia.COPridaTiaFlowData
import pl.velvenix.wfppit.utils.formatIsoDateTime

/**
 * Keeps a card handed to a Colombia collector on the device; the next sync sends it
 * (COSyncProcessorImpl).
 */
class COCardDistributionInteractor(
    private val distributionDao: DistributionDao,
    private val sessionReader: AuthSessionSource,
) {
    suspend fun distribute(flowData: COPridaTiaFlowData) {
        // requireNotNull throws IllegalArgumentException when the flow data holds no card, before
        // anything is written.
        val card = requireNotNull(flowData.cardToDistribution)
        val beneficiary = flowData.selectedBeneficiary
        // The !! throws when no signed-in user is found, so no record is inserted in that case.
        distributionDao.insertDistribution(DistributionEntity(null, card.barcode, beneficiary.id, beneficiary.householdId,
            DateTime().formatIsoDateTime(), getCurrentUser(sessionReader)!!.id, sessionReader.getSiteId()))
    }
}
