package pl.velvenix.wfppit.main.synchronization.countries

import dalvalin.TEBeneficiary
import dalvalin.TEItem
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase
import pl.velvenix.data.countries.template.TeVerificationRepository
import pl.velvenix.domain.countries.template.usecase.SyncDistributedCardsUseCaseImpl
import pl.velvenix.domain.countries.template.usecase.SyncVerificationResultsUseCaseImpl
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems
import pl.velvenix.wfppit.domain.interactors.sync.common.BeneficiariesSync
import pl.velvenix.wfppit.domain.interactors.sync.common.DistributionItemsSync
import pl.velvenix.wfppit.main.synchronization.SyncPhase
import pl.velvenix.wfppit.main.synchronization.SyncProcessorBase
import pl.velvenix.wfppit.main.synchronization.SyncStatus
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.utils.SyncHelper

/**
 * The Template country's processor: the card distributions recorded on the device go up first, then
 * the items and beneficiaries of the user's site come down; in the verification flow, the results
 * go up and the site's beneficiaries to verify come down.
 */
class TeSync internal constructor(
    private val syncDistributionItemsUseCase: DistributionItemsSync<TEItem>,
    private val syncBeneficiariesUseCase: BeneficiariesSync<TEBeneficiary>,
    private val syncDistributedCardsUseCase: SyncDistributedCardsUseCaseImpl,
    private val syncVerificationResultsUseCase: SyncVerificationResultsUseCaseImpl,
    private val verificationRepository: TeVerificationRepository,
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
        if (sessionReader.getFlow() == FlowType.VERIFICATION) {
            phase = SyncPhase.UPLOADING
            syncVerificationResultsUseCase.syncVerificationResults()
            phase = SyncPhase.DOWNLOADING
            verificationRepository.syncVerificationData(sessionReader.getSiteId())
            return
        }
        if (hasUnsynchronizedItems()) {
            phase = SyncPhase.UPLOADING
            // The server's readiness token goes with the next downloads, so they include this upload.
            sessionReader.addReadinessToken(syncDistributedCardsUseCase.syncDistributedCards(sessionReader.getItemType()))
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
