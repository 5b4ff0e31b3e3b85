package pl.velvenix.wfppit.main.synchronization.countries

import pl.velvenix.data.countries.ht.HtDistributionsRepository
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase
import pl.velvenix.network.countries.ht.models.HTBeneficiaryModel
import pl.velvenix.network.countries.ht.models.HTItemModel
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems
import pl.velvenix.wfppit.domain.interactors.sync.common.BeneficiariesSync
import pl.velvenix.wfppit.domain.interactors.sync.common.DistributionItemsSync
import pl.velvenix.wfppit.main.synchronization.SyncPhase
import pl.velvenix.wfppit.main.synchronization.SyncProcessorBase
import pl.velvenix.wfppit.main.synchronization.SyncStatus
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.utils.SyncHelper

/**
 * Haiti processor: the cards handed out on the device (with their witnesses) go up first, then the
 * items and beneficiaries of the user's site come down.
 */
class HTSyncProcessorImpl(
    private val syncDistributionItemsUseCase: DistributionItemsSync<HTItemModel>,
    private val syncBeneficiariesUseCase: BeneficiariesSync<HTBeneficiaryModel>,
    private val distributionsRepository: HtDistributionsRepository,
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
        val distributions = distributionsRepository.loadDistributions()
        if (distributions.isEmpty()) return

        phase = SyncPhase.UPLOADING
        // The server's readiness token goes with the next downloads, so they include this upload.
        sessionReader.addReadinessToken(distributionsRepository.uploadDistributions(distributions, sessionReader.getItemType()))
        distributionsRepository.deleteDistributions(distributions)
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
