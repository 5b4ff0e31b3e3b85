package pl.velvenix.wfppit.main.synchronization.countries

import jo.models.JOItem
import pl.velvenix.data.countries.jo.JoVerificationRepository
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase
import pl.velvenix.domain.countries.jo.usecase.JoDistributionUseCase
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems
import pl.velvenix.wfppit.domain.interactors.sync.common.DistributionItemsSync
import pl.velvenix.wfppit.main.synchronization.SyncPhase
import pl.velvenix.wfppit.main.synchronization.SyncProcessorBase
import pl.velvenix.wfppit.main.synchronization.SyncStatus
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.utils.SyncHelper

/**
 * Jordan processor: the distributions and verification results recorded on the device go up
 * first, then the items of the user's site and the people to verify come down (Jordan's API serves
 * no beneficiaries).
 */
class JOSyncProcessorImpl(
    private val syncDistributionItemsUseCase: DistributionItemsSync<JOItem>,
    private val syncCardDistributionUseCase: JoDistributionUseCase,
    private val verificationRepository: JoVerificationRepository,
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
        verificationRepository.sendVerificationResults(verificationRepository.getVerificationResults())
        uploadCountrySpecific()
        downloadCountrySpecific(fullDownload)
    }

    private suspend fun uploadCountrySpecific() {
        if (!hasUnsynchronizedItems()) return

        phase = SyncPhase.UPLOADING
        // The server's readiness token goes with the next downloads, so they include this upload.
        sessionReader.addReadinessToken(syncCardDistributionUseCase(sessionReader.getItemType()))
        status = SyncStatus.DISTRIBUTED_CARDS_SYNC_COMPLETE
    }

    /**
     * A full download forgets the dates of the last one, so everything comes down again.
     */
    private suspend fun downloadCountrySpecific(fullDownload: Boolean) {
        phase = SyncPhase.DOWNLOADING
        if (fullDownload) {
            sessionReader.clearRefreshTimes()
        }

        syncDistributionItemsUseCase()
        verificationRepository.syncVerificationData(sessionReader.getSiteId())
        status = SyncStatus.DISTRIBUTIONS_SYNC_COMPLETE
    }
}
