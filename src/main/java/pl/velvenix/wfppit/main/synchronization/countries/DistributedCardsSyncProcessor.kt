package pl.velvenix.wfppit.main.synchronization.countries

import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems
import pl.velvenix.wfppit.domain.interactors.sync.common.BeneficiariesSync
import pl.velvenix.wfppit.domain.interactors.sync.common.DistributionItemsSync
import pl.velvenix.wfppit.main.synchronization.SyncPhase
import pl.velvenix.wfppit.main.synchronization.SyncProcessorBase
import pl.velvenix.wfppit.main.synchronization.SyncStatus
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.utils.SyncHelper

/**
 * The processors of the countries whose cards handed out go up in one call: the distributions
 * recorded on the device go up first, then the items and beneficiaries of the user's site come down.
 */
abstract class DistributedCardsSyncProcessor(
    private val syncDistributionItemsUseCase: DistributionItemsSync<*>,
    private val syncBeneficiariesUseCase: BeneficiariesSync<*>,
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

    /**
     * Sends the distributions recorded on the device; returns the server's readiness token.
     */
    protected abstract suspend fun uploadDistributions(itemType: ItemType): String?

    override suspend fun syncCountrySpecific(fullDownload: Boolean) {
        if (hasUnsynchronizedItems()) {
            phase = SyncPhase.UPLOADING
            // The server's readiness token goes with the next downloads, so they include this upload.
            sessionReader.addReadinessToken(uploadDistributions(sessionReader.getItemType()))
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
