package pl.velvenix.wfppit.ui.countries.ss.pridatia.interactors

import app.distribution.model2.DistributionEntity
import org.joda.time.DateTime
import pl.velvenix.data.countries.ss.SsRepository
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.ss.pridatia.SSPridaTiaFlowData
import pl.velvenix.wfppit.utils.formatIsoDateTime

/**
 * Keeps the card handed to the beneficiary's household at the user's site on the device, for the
 * next sync (SsSync) to send.
 */
class DistributeCardInteractor(private val repository: SsRepository, private val session: AuthSessionSource) {
    suspend operator fun invoke(flowData: SSPridaTiaFlowData) {
        repository.saveDistribution(DistributionEntity(null, flowData.card.barcode, flowData.beneficiary.id,
            flowData.card.householdId, DateTime().formatIsoDateTime(), getCurrentUser(session)!!.id, session.getSiteId()))
    }
}
