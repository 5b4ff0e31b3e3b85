package pl.velvenix.wfppit.ui.countries.ht.pridatia.interactors

import app.distribution.model2.WitnessEntity
import app.distribution.model2.DistributionEntity
import app.distribution.model2.WholeDistributionEntity
import datetime.DateTimeUtils
import pl.velvenix.data.countries.ht.HtDistributionsRepository
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData

/**
 * Hands the household's card to the collector.
 */
interface DistributeCardsInteractor {
    suspend fun distribute(flowData: HTPridaTiaFlowData)
}

/**
 * Records the card handed out on the device, with the witnesses who vouched for the collector;
 * Haiti's sync sends it.
 */
class HTDistributeCardsInteractorImpl(
    private val repository: HtDistributionsRepository,
    private val sessionReader: AuthSessionSource,
) : DistributeCardsInteractor {

    override suspend fun distribute(flowData: HTPridaTiaFlowData) {
        repository.saveDistribution(WholeDistributionEntity(
            DistributionEntity(null, flowData.cardToDistribution.barcode, flowData.selectedBeneficiary.id,
                flowData.selectedBeneficiary.householdId, DateTimeUtils.formatNow(), getCurrentUser(sessionReader)!!.id,
                sessionReader.getSiteId()),
            flowData.witnesses.map { WitnessEntity(null, null, it.idNumber, it.idType, it.firstName, it.lastName) },
            null))
    }
}
