package pl.velvenix.wfppit.ui.countries.gt.pridatia.interactors

import app.distribution.model2.DistributionEntity
import org.joda.time.DateTime
import pl.velvenix.data.countries.gt.GtBeneficiariesRepository
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPridaTiaFlowData
import pl.velvenix.wfppit.utils.formatIsoDateTime

/**
 * Keeps a card handed to a Guatemala collector on the device; the next sync sends it.
 */
class GTCardDistributionInteractor(
    private val distributionDao: DistributionDao,
    private val beneficiariesRepository: GtBeneficiariesRepository,
    private val sessionReader: AuthSessionSource,
) {
    suspend fun distribute(flowData: GTPridaTiaFlowData) {
        val card = requireNotNull(flowData.cardToDistribution)
        val beneficiary = flowData.selectedBeneficiary
        val householdId = beneficiariesRepository.getBeneficiary(beneficiary.id)?.householdId.orEmpty()
        distributionDao.insertDistribution(DistributionEntity(null, card.barcode, beneficiary.id, householdId,
            DateTime().formatIsoDateTime(), getCurrentUser(sessionReader)!!.id, sessionReader.getSiteId()))
    }
}
