package pl.velvenix.wfppit.main.synchronization.countries

import pl.velvenix.data.countries.bf.DorleTraDataRepository
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems
import pl.velvenix.wfppit.main.synchronization.SyncPhase
import pl.velvenix.wfppit.main.synchronization.SyncProcessorBase
import pl.velvenix.wfppit.main.synchronization.SyncStatus
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.utils.SyncHelper

/**
 * Burkina Faso's processor: the verification results kept on the device go up first, then the
 * records of the user's verification site come down.
 */
class BfSync(
    private val verificationRepository: DorleTraDataRepository,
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
        verificationRepository.sendResults(verificationRepository.getResults())
        phase = SyncPhase.DOWNLOADING
        if (fullDownload) {
            sessionReader.clearRefreshTimes()
        }
        verificationRepository.syncVerificationData(sessionReader.getSiteId())
        status = SyncStatus.BENEFICIARIES_SYNC_COMPLETE
    }
}
