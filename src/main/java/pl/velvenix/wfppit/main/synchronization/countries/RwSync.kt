/*
 * Runs Rwanda's verification sync on SyncProcessorBase through syncCountrySpecific. It reads
 * results from RWVerificationRepository and hands them to SendVerificationResultUseCase, then asks
 * the same repository to refresh the site's data. The session source supplies the site id and
 * clears refresh times.
 */
package pl.velvenix.wfppit.main.synchronization.countries

import pl.velvenix.data.countries.rw.RWVerificationRepository
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase
import pl.velvenix.domain.countries.rw.usecase.SendVerificationResultUseCase
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems
import pl.velvenix.wfppit.main.synchronization.SyncPhase
import pl.velvenix.wfppit.main.synchronization.SyncProcessorBase
import pl.velvenix.wfppit.main.synchronization.SyncStatus
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.utils.SyncHelper

/**
 * Rwanda's processor: the bank card verification results kept on the device go up first, then the
 * records of the user's verification site come down.
 */
class RwSync(
    private val verificationRepository: RWVerificationRepository,
    private val sendVerificationResultUseCase: SendVerificationResultUseCase,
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
        // The results are read and sent in one step before any download. If sending throws,
        // nothing is downloaded and phase stays UPLOADING.
        sendVerificationResultUseCase(verificationRepository.getVerificationResults())
        phase = SyncPhase.DOWNLOADING
        if (fullDownload) {
            sessionReader.clearRefreshTimes()
        }
        verificationRepository.syncVerificationData(sessionReader.getSiteId())
        // The status is set only after the download returns, so a failed download never reports
        // beneficiaries as complete.
        status = SyncStatus.BENEFICIARIES_SYNC_COMPLETE
    }
}
