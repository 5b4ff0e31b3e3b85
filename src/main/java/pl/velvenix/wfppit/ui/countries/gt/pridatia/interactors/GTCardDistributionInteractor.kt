/*
 * Records one card handout as a whole-distribution row. The row holds the card barcode, the
 * beneficiary and household ids, the current time in ISO form, the signed-in user's id and the
 * site id, plus one witness row per witness in the flow data.
 */
package pl.velvenix.wfppit.ui.countries.gt.pridatia.interactors

import app.distribution.model2.DistributionEntity
import app.distribution.model2.WholeDistributionEntity
import app.distribution.model2.WitnessEntity
import org.joda.time.DateTime
import pl.velvenix.data.countries.gt.GtBeneficiariesRepository
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPridaTiaFlowData
import pl.velvenix.wfppit.utils.formatIsoDateTime

/**
 * Keeps a card handed to a Guatemala collector on the device, with the witnesses who vouched for
 * them; the next sync sends it.
 */
class GTCardDistributionInteractor(
    private val distributionDao: DistributionDao,
    private val beneficiariesRepository: GtBeneficiariesRepository,
    private val sessionReader: AuthSessionSource,
) {
    suspend fun distribute(flowData: GTPridaTiaFlowData) {
        // The flow must already hold a card; requireNotNull throws IllegalArgumentException
        // otherwise.
        val card = requireNotNull(flowData.cardToDistribution)
        val beneficiary = flowData.selectedBeneficiary
        // Falls back to an empty household id when the repository has no such beneficiary or no
        // household id for them.
        val householdId = beneficiariesRepository.getBeneficiary(beneficiary.id)?.householdId.orEmpty()
        // getCurrentUser(...)!! throws NullPointerException when nobody is signed in, so nothing
        // is inserted then.
        distributionDao.insertWholeDistribution(WholeDistributionEntity(DistributionEntity(null, card.barcode, beneficiary.id, householdId,
            DateTime().formatIsoDateTime(), getCurrentUser(sessionReader)!!.id, sessionReader.getSiteId()),
            flowData.witnesses.map { WitnessEntity(null, null, it.idNumber, it.idType, it.firstName, it.lastName) }, null))
    }
}
