package pl.velvenix.wfppit.main.synchronization.countries

import app.cm.CMItem
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase
import pl.velvenix.domain.countries.cm.usecase.CMSyncDistributedCardsUseCaseImpl
import pl.velvenix.network.countries.cm.models.CMBeneficiaryModel
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems
import pl.velvenix.wfppit.domain.interactors.sync.common.BeneficiariesSync
import pl.velvenix.wfppit.domain.interactors.sync.common.DistributionItemsSync
import pl.velvenix.wfppit.main.synchronization.SyncPhase
import pl.velvenix.wfppit.main.synchronization.SyncProcessorBase
import pl.velvenix.wfppit.main.synchronization.SyncStatus
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.utils.SyncHelper

/**
 * Cameroon processor: the distributions recorded on the device go up first, then the items and
 * beneficiaries of the user's site come down.
 */
class CMSyncProcessorImpl(
    private val syncDistributionItemsUseCase: DistributionItemsSync<CMItem>,
    private val syncBeneficiariesUseCase: BeneficiariesSync<CMBeneficiaryModel>,
    private val syncCardDistributionUseCase: CMSyncDistributedCardsUseCaseImpl,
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
        status = SyncStatus.DISTRIBUTIONS_SYNC_COMPLETE

        syncBeneficiariesUseCase()
        status = SyncStatus.BENEFICIARIES_SYNC_COMPLETE
    }
}
