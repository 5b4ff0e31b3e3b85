/*
 * Records a PIN handout by saving one DistributionEntity built from the flow data, the current
 * user and the site. It then returns the same flow data to the caller unchanged.
 */
package pl.velvenix.wfppit.ui.countries.jo.pindistribution.interactors

import app.distribution.model2.DistributionEntity
import datetime.DateTimeUtils
import pl.velvenix.data.countries.jo.JoRepository
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.JOPinTeldaTixData

/**
 * The PIN handed out to the case, recorded for the next sync.
 */
class JOPinDistributionInteractorImpl(
    private val repository: JoRepository,
    private val sessionReader: AuthSessionSource,
) : JOPinDistributionInteractor {

    override suspend fun execute(flowData: JOPinTeldaTixData?): JOPinTeldaTixData {
        // The parameter type allows null, but the !! requires a value: a null throws here, before
        // anything is saved.
        val pin = flowData!!
        // As in the bank card interactor, the first argument is null and the case number fills
        // both the third and the fourth arguments.
        repository.saveDistribution(DistributionEntity(null, pin.barcode, pin.caseNumber, pin.caseNumber, DateTimeUtils.formatNow(),
            getCurrentUser(sessionReader)!!.id, sessionReader.getSiteId()))
        return pin
    }
}
