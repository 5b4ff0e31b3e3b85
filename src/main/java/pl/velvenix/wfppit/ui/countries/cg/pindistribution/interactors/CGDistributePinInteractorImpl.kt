/*
 * Records a PIN distribution for the selected beneficiary and sends it in the background. invoke
 * builds the distribution from the screen data, the current user and the session's site, then runs
 * the force-sync worker. It then saves the distribution locally and bumps the device's daily
 * counter with the saved result. Last, it launches the send in a separate scope, so the caller
 * regains control once the send is scheduled. The send's result is passed to the session through
 * addReadinessToken.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.interactors

import coroutines.CoroutinesScopes
import app.distribution.model3.CGItemToDistribution as ItemToDistribution
import app.distribution.model3.CGWitness
import kotlinx.coroutines.launch
import datetime.DateTimeUtils
import pl.velvenix.domain.common.distribution.usecases.IncrementDeviceDailyCounterUseCase
import pl.velvenix.domain.countries.cg.usecase.SaveCardDistributionLocallyUseCase as SavePinDistributionLocallyUseCase
import pl.velvenix.domain.countries.cg.usecase.CGSendPinDistributionUseCase as SendPinDistributionUseCase
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.session.AuthSessionSource as AuthSessionReader
import pl.velvenix.wfppit.session.getCurrentUser
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsTeldaTixData

internal class CGDistributePinInteractorImpl(
    private val savePinDistributionLocallyUseCase: SavePinDistributionLocallyUseCase,
    private val incrementDeviceDailyCounterUseCase: IncrementDeviceDailyCounterUseCase,
    private val sendPinDistributionUseCase: SendPinDistributionUseCase,
    private val sessionReader: AuthSessionReader,
    private val setForceSyncWorker: SetForceSyncWorker,
    private val coroutinesScopes: CoroutinesScopes,
) : CGDistributePinInteractor {

    override suspend operator fun invoke(data: CGPinsTeldaTixData) {
        val session = sessionReader
        val pinCode = data.pinToDistribution.pinCode
        val beneficiary = data.selectedBeneficiary
        val beneficiaryId = beneficiary.beneficiaryId
        val householdId = beneficiary.householdId
        // Throws NullPointerException when there is no current user, before anything is saved or
        // counted.
        val user = getCurrentUser(session)!!
        val userId = user.id
        val date = DateTimeUtils.formatNow()
        // Each witness is copied field by field into a CGWitness; an empty witness list gives an
        // empty ArrayList.
        val witnessArgs = ArrayList(data.witnesses.map { CGWitness(it.idNumber, it.witnessRole, it.firstName, it.lastName) })

        val pinDistribution = ItemToDistribution(
            barcode = pinCode,
            beneficiaryId = beneficiaryId,
            householdId = householdId,
            witnesses = witnessArgs,
            userId = userId,
            date = date,
            distributionSiteId = session.getSiteId()
        )
        // Runs before the local save, so it is invoked even if the save then throws.
        setForceSyncWorker()

        session.getItemType()
        // The counter and the background send both use this returned value rather than
        // pinDistribution.
        val distributionToSend = savePinDistributionLocallyUseCase(pinDistribution)

        // Reached only after the local save returns; if the save throws, nothing is counted or
        // sent.
        incrementDeviceDailyCounterUseCase(
            distributionToSend.barcode,
            distributionToSend.date,
            session.getItemType(),
            session.name
        )

        // Sending happens in the background; the stored distribution is already saved locally
        coroutinesScopes.scope().launch {
            // invoke does not wait for this call, and its result reaches the session only through
            // addReadinessToken below.
            val successfulSubstituteLanguage = sendPinDistributionUseCase(
                distributionToSend, session.getItemType()
            )
            session.addReadinessToken(successfulSubstituteLanguage)
        }
    }
}
