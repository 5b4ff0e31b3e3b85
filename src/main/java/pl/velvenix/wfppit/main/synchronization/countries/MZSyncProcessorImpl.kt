package pl.velvenix.wfppit.main.synchronization.countries

import app.model.MZItem
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems
import pl.velvenix.wfppit.domain.interactors.sync.SyncSimCardUpdates
import pl.velvenix.wfppit.domain.interactors.sync.common.DistributionItemsSync
import pl.velvenix.wfppit.main.synchronization.SyncPhase
import pl.velvenix.wfppit.main.synchronization.SyncProcessorBase
import pl.velvenix.wfppit.main.synchronization.SyncStatus
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.utils.SyncHelper

/**
 * Mozambique's processor (its steps as its compiled continuations name them): the SIM cards' phone
 * numbers changed on the device go up, then the items of the user's site come down.
 */
class MZSyncProcessorImpl(
    private val syncSimCardUpdates: SyncSimCardUpdates,
    private val syncDistributionItemsUseCase: DistributionItemsSync<MZItem>,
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
        uploadCountrySpecificPIT2()
        // A full download forgets the dates of the last one, so everything comes down again.
        if (fullDownload) {
            sessionReader.clearRefreshTimes()
        }
        downloadCountrySpecificPIT2()
    }

    private suspend fun uploadCountrySpecificPIT2() {
        phase = SyncPhase.UPLOADING
        syncSimCardUpdates()
    }

    private suspend fun downloadCountrySpecificPIT2() {
        phase = SyncPhase.DOWNLOADING
        syncDistributionItemsUseCase()
        status = SyncStatus.DISTRIBUTIONS_SYNC_COMPLETE
    }
}
