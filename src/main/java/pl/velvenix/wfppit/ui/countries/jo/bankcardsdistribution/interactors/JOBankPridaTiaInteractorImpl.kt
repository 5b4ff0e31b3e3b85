/*
 * Records a bank card handout by saving one DistributionEntity built from the flow data, the
 * current user and the site. It then returns the same flow data, so the caller can pass it to the
 * confirmation.
 */
package pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.interactors

import app.distribution.model2.DistributionEntity
import datetime.DateTimeUtils
import pl.velvenix.data.countries.jo.JoRepository
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.JOBankPridaTiaFlowData

/**
 * The bank card handed out to the case, recorded for the next sync.
 */
class JOBankPridaTiaInteractorImpl(
    private val repository: JoRepository,
    private val sessionReader: AuthSessionSource,
) : JOBankPridaTiaInteractor {

    override suspend fun execute(beneficiariesFlowData: JOBankPridaTiaFlowData): JOBankPridaTiaFlowData {
        // The first argument is null and the case number fills both the third and the fourth
        // arguments; the timestamp is taken at save time.
        repository.saveDistribution(DistributionEntity(null, beneficiariesFlowData.card.barcode, beneficiariesFlowData.caseNumber,
            beneficiariesFlowData.caseNumber, DateTimeUtils.formatNow(), getCurrentUser(sessionReader)!!.id, sessionReader.getSiteId()))
        // Returned unchanged; nothing in it is updated by the save.
        return beneficiariesFlowData
    }
}
