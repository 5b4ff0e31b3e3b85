package pl.velvenix.wfppit.main.synchronization.countries

import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase
import pl.velvenix.domain.countries.cf.usecase.CfSyncUseCase
import pl.velvenix.network.countries.cf.models.CFBeneficiaryModel
import pl.velvenix.network.countries.cf.models.CFItemModel
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems
import pl.velvenix.wfppit.domain.interactors.sync.common.BeneficiariesSync
import pl.velvenix.wfppit.domain.interactors.sync.common.DistributionItemsSync
import pl.velvenix.wfppit.main.synchronization.SyncPhase
import pl.velvenix.wfppit.main.synchronization.SyncProcessorBase
import pl.velvenix.wfppit.main.synchronization.SyncStatus
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.utils.SyncHelper

/**
 * Central African Republic processor: the cards handed out on the device go up first, then the
 * cards and beneficiaries of the user's site come down.
 */
class CFSyncProcessorImpl(
    private val syncDistributionItemsUseCase: DistributionItemsSync<CFItemModel>,
    private val syncBeneficiariesUseCase: BeneficiariesSync<CFBeneficiaryModel>,
    private val cfSyncUseCase: CfSyncUseCase,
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
        if (hasUnsynchronizedItems()) {
            phase = SyncPhase.UPLOADING
            // The server's readiness token goes with the next downloads, so they include this upload.
            sessionReader.addReadinessToken(cfSyncUseCase())
            status = SyncStatus.DISTRIBUTED_CARDS_SYNC_COMPLETE
        }

        phase = SyncPhase.DOWNLOADING
        // A full download forgets the dates of the last one, so everything comes down again.
        if (fullDownload) {
            sessionReader.clearRefreshTimes()
        }
        syncDistributionItemsUseCase()
        status = SyncStatus.DISTRIBUTIONS_SYNC_COMPLETE
        syncBeneficiariesUseCase()
        status = SyncStatus.BENEFICIARIES_SYNC_COMPLETE
    }
}
