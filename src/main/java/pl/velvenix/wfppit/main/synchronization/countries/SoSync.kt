/*
 * Runs Somalia's sync on SyncProcessorBase with a download-only syncCountrySpecific, in which the
 * session's site id selects which verification data SOVerificationRepository fetches.
 */
package pl.velvenix.wfppit.main.synchronization.countries

import pl.velvenix.data.countries.so.SOVerificationRepository
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems
import pl.velvenix.wfppit.main.synchronization.SyncPhase
import pl.velvenix.wfppit.main.synchronization.SyncProcessorBase
import pl.velvenix.wfppit.main.synchronization.SyncStatus
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.utils.SyncHelper

/**
 * Somalia's processor: the households to verify at the user's verification site come down (its
 * verification keeps no result on the device to send).
 */
class SoSync(
    private val verificationRepository: SOVerificationRepository,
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
        // No UPLOADING phase is ever set here; phase goes straight to DOWNLOADING.
        phase = SyncPhase.DOWNLOADING
        if (fullDownload) {
            // Clearing happens before the fetch and only when fullDownload is true; an ordinary
            // sync keeps the stored refresh times.
            sessionReader.clearRefreshTimes()
        }
        verificationRepository.syncVerificationData(sessionReader.getSiteId())
        // Reached only if the fetch returned without throwing. A failure leaves phase at
        // DOWNLOADING and the status unchanged.
        status = SyncStatus.BENEFICIARIES_SYNC_COMPLETE
    }
}
