/*
 * Records one card distribution from the collected flow data. It builds a distribution item from
 * the card, beneficiary, witnesses, current user and site, then forces a sync. It saves the item
 * locally and bumps the device's daily counter with the saved values. The send runs in the
 * injected coroutine scope, so invoke returns without waiting for it, and the readiness token that
 * comes back is stored in the session.
 */
package pl.velvenix.wfppit.ui.countries.cg.pridatia.interactors

import datetime.DateTimeUtils
import app.distribution.model3.CGItemToDistribution as ItemToDistribution
import app.distribution.model3.CGWitness
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pl.velvenix.domain.common.distribution.usecases.IncrementDeviceDailyCounterUseCase
import pl.velvenix.domain.countries.cg.usecase.SaveCardDistributionLocallyUseCase
import pl.velvenix.domain.countries.cg.usecase.CGSendCardDistributionUseCase as SendCardDistributionUseCase
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaFlowData

class CGDistributeCardInteractorImpl(
    private val saveCardDistributionLocallyUseCase: SaveCardDistributionLocallyUseCase,
    private val incrementDeviceDailyCounterUseCase: IncrementDeviceDailyCounterUseCase,
    private val sendCardDistributionUseCase: SendCardDistributionUseCase,
    private val sessionReader: AuthSessionSource,
    private val setForceSyncWorker: SetForceSyncWorker,
    private val coroutinesScopes: CoroutineScope,
 ) : CGDistributeCardInteractor {

    override suspend operator fun invoke(data: CGPridaTiaFlowData) {

        // Inside run, beneficiary resolves on data; each witness is copied into a new CGWitness in
        // an ArrayList. The !! throws NullPointerException when getCurrentUser returns null, so
        // nothing is saved in that case.
        val addedDistribution = data.run {
            ItemToDistribution(
                barcode = data.card.barcode,
                beneficiaryId = beneficiary.beneficiaryId,
                householdId = beneficiary.householdId,
                witnesses = ArrayList(data.witnesses.map { CGWitness(it.idNumber, it.witnessRole, it.firstName, it.lastName) }),
                userId = getCurrentUser(sessionReader)!!.id,
                date = DateTimeUtils.formatNow(),
                distributionSiteId = sessionReader.getSiteId(),
            )
        }

        // Called before the local save, so the forced sync is requested even if the save then
        // throws.
        setForceSyncWorker()

        sessionReader.getItemType()
        val savedDistribution = saveCardDistributionLocallyUseCase(
            addedDistribution,
        )

        // Uses the barcode and date returned by the save rather than addedDistribution, so it has
        // to come after the save.
        incrementDeviceDailyCounterUseCase(
            savedDistribution.barcode,
            savedDistribution.date,
            sessionReader.getItemType(),
            distributionSiteName = sessionReader.getSiteId(),
        )

        // Launched, not awaited: an exception from the send goes to the scope's handler instead of
        // the caller of invoke.
        coroutinesScopes.launch {
            sendCardDistributionUseCase(savedDistribution, sessionReader.getItemType())
                .let { readinessToken ->
                    sessionReader.addReadinessToken(readinessToken)
                }
        }
    }
}
