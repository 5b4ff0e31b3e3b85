package pl.velvenix.wfppit.ui.countries.cg.pridatia.interactors

import datetime.DateTimeUtils
import app.distribution.model3.ItemToDistribution
import kotlin.jvm.internal.a_2
import kotlinx.coroutines.launch
import pl.velvenix.domain.common.distribution.usecases.IncrementDeviceDailyCounterUseCase
import pl.velvenix.domain.countries.cg.usecase.SaveCardDistributionLocallyUseCase
import pl.velvenix.domain.countries.cg.usecase.SendCardDistributionUseCase
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getUser
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaFlowData
import scopes.CoroutinesScopes

class CGDistributeCardInteractorImpl(
    private val saveCardDistributionLocallyUseCase: SaveCardDistributionLocallyUseCase,
    private val incrementDeviceDailyCounterUseCase: IncrementDeviceDailyCounterUseCase,
    private val sendCardDistributionUseCase: SendCardDistributionUseCase,
    private val sessionReader: AuthSessionSource,
    private val setForceSyncWorker: SetForceSyncWorker,
    private val witnessMapper: a_2,
    private val coroutinesScopes: CoroutinesScopes,
 ) : CGDistributeCardInteractor {

    /**
     * Requires a signed-in user: getUser()!! throws before anything is scheduled or saved.
     */
    override suspend operator fun invoke(data: CGPridaTiaFlowData) {

        val addedDistribution = data.run {
            ItemToDistribution(
                barcode = data.card.barcode,
                beneficiaryId = beneficiary.beneficiaryId,
                recipientId = beneficiary.householdId,
                witnesses = data.witnesses.map { witnessMapper.u(it) },
                shopId = sessionReader.getUser()!!.id,
                date = DateTimeUtils.formatNow(),
                shopName = sessionReader.getName(),
            )
        }

        // Scheduled before the local save, so a forced sync is already queued even if saving then
        // throws.
        setForceSyncWorker()

        sessionReader.getItemType()
        val savedDistribution = saveCardDistributionLocallyUseCase(
            addedDistribution,
        )

        // Counts the saved record's barcode and date, not the ones built above.
        incrementDeviceDailyCounterUseCase(
            savedDistribution.barcode,
            savedDistribution.date,
            sessionReader.getItemType(),
            shopName = sessionReader.getName(),
        )

        // Sending runs in the background scope, so invoke returns once the local save and counter
        // are done, and a send failure leaves both in place.
        coroutinesScopes.background().launch {
            sendCardDistributionUseCase(savedDistribution, sessionReader.getItemType())
                .let { language ->
                    sessionReader.setLanguage(language)
                }
        }
    }
}
