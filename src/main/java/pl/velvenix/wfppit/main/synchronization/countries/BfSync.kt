/*
 * Burkina Faso's country steps, run by SyncProcessorBase.synchronize inside its lock and its
 * record of success or failure. Setting phase posts progress: 0 for the upload, then 0.5 once
 * DOWNLOADING is set. status moves forward after each step, so if a step throws, status names the
 * last one that finished and the exception reaches synchronize.
 */
package pl.velvenix.wfppit.main.synchronization.countries

import pl.velvenix.data.countries.bf.DorleTraDataRepository
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase
import pl.velvenix.domain.countries.bf.usecase.BfSyncUseCase
import pl.velvenix.network.countries.bf.models.BFBeneficiaryModel
import pl.velvenix.network.countries.bf.models.BFItemModel
import pl.velvenix.wfppit.domain.interactors.sync.common.BeneficiariesSync
import pl.velvenix.wfppit.domain.interactors.sync.common.DistributionItemsSync
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems
import pl.velvenix.wfppit.main.synchronization.SyncPhase
import pl.velvenix.wfppit.main.synchronization.SyncProcessorBase
import pl.velvenix.wfppit.main.synchronization.SyncStatus
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.utils.SyncHelper

/**
 * Burkina Faso's processor: the verification results and the scope cards handed out on the device go
 * up first, then the records of the user's verification site and its cards and beneficiaries come down.
 */
class BfSync(
    private val verificationRepository: DorleTraDataRepository,
    private val syncDistributionItemsUseCase: DistributionItemsSync<BFItemModel>,
    private val syncBeneficiariesUseCase: BeneficiariesSync<BFBeneficiaryModel>,
    private val bfSyncUseCase: BfSyncUseCase,
    private val sessionReader: AuthSessionSource,
    checkIfAnyUnsynchronizedItems: CheckIfAnyUnsynchronizedItems,
    syncAnalyticsEventsUseCase: SyncAnalyticsEventsUseCase,
    syncHelper: SyncHelper,
) : SyncProcessorBase(
    sessionSource = sessionReader,
    checkIfAnyUnsynchronizedItems = checkIfAnyUnsynchronizedItems,
    syncAnalyticsEventsUseCase = syncAnalyticsEventsUseCase,
    syncHelper = syncHelper,
) {

    override suspend fun syncCountrySpecific(fullDownload: Boolean) {
        phase = SyncPhase.UPLOADING
        // The verification results go up on every sync, whether or not hasUnsynchronizedItems
        // finds anything.
        verificationRepository.sendResults(verificationRepository.getResults())
        // Without unsynchronized items, no readiness token is added and status stays null through
        // the upload half.
        if (hasUnsynchronizedItems()) {
            // The server's readiness token goes with the next downloads, so they include this upload.
            sessionReader.addReadinessToken(bfSyncUseCase())
            status = SyncStatus.DISTRIBUTED_CARDS_SYNC_COMPLETE
        }
        phase = SyncPhase.DOWNLOADING
        // The refresh times are cleared before every download below, so all of them see the
        // cleared times.
        if (fullDownload) {
            sessionReader.clearRefreshTimes()
        }
        // The verification data is fetched for the site id the session holds, before the items and
        // the beneficiaries.
        verificationRepository.syncVerificationData(sessionReader.getSiteId())
        syncDistributionItemsUseCase()
        status = SyncStatus.DISTRIBUTIONS_SYNC_COMPLETE
        syncBeneficiariesUseCase()
        status = SyncStatus.BENEFICIARIES_SYNC_COMPLETE
    }
}
