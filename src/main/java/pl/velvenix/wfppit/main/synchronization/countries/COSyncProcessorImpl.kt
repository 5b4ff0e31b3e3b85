package pl.velvenix.wfppit.main.synchronization.countries

import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase
import pl.velvenix.domain.countries.co.usecase.COSyncDistributedCardsUseCaseImpl
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems
import pl.velvenix.wfppit.main.synchronization.SyncPhase
import pl.velvenix.wfppit.main.synchronization.SyncProcessorBase
import pl.velvenix.wfppit.main.synchronization.SyncStatus
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.utils.SyncHelper

/**
 * Colombia processor: the card distributions recorded on the device go up. The app holds no
 * Colombia download step.
 */
class COSyncProcessorImpl(
    private val syncCardDistributionUseCase: COSyncDistributedCardsUseCaseImpl,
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
        if (!hasUnsynchronizedItems()) return

        phase = SyncPhase.UPLOADING
        // The server's readiness token goes with the next downloads, so they include this upload.
        sessionReader.addReadinessToken(syncCardDistributionUseCase.invoke(sessionReader.getItemType()))
        status = SyncStatus.DISTRIBUTED_CARDS_SYNC_COMPLETE
    }
}
