package pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.interactors

import app.distribution.model2.DistributionEntity
import app.distribution.model2.WholeDistributionEntity
import app.distribution.model2.WitnessEntity
import datetime.DateTimeUtils
import pl.velvenix.data.countries.ht.HtDistributionsRepository
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLIPridaTiaFlowData

/**
 * Hands the ZINLI card read to the collector: the distribution, with the witnesses who vouched for
 * them, is kept on the device for Haiti's sync to send.
 */
class TransferProductInteractor(
    private val repository: HtDistributionsRepository,
    private val sessionReader: AuthSessionSource,
) {
    suspend fun transferProductToBeneficiary(flowData: HTZINLIPridaTiaFlowData) {
        val beneficiary = flowData.selectedBeneficiary
        repository.saveDistribution(WholeDistributionEntity(
            DistributionEntity(null, flowData.cardToDistribution!!.barcode, beneficiary.beneficiaryId, beneficiary.householdId,
                DateTimeUtils.formatNow(), getCurrentUser(sessionReader)!!.id, sessionReader.getSiteId()),
            flowData.witnesses.map { WitnessEntity(null, null, it.idNumber, it.idType, it.firstName, it.lastName) },
            null))
    }
}
