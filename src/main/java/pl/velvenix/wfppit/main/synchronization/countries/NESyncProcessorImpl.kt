package pl.velvenix.wfppit.main.synchronization.countries

import pl.velvenix.data.countries.ne.TdAuxRepository
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase
import pl.velvenix.domain.countries.ne.usecase.SendVerificationResultUseCase
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems
import pl.velvenix.wfppit.main.synchronization.SyncPhase
import pl.velvenix.wfppit.main.synchronization.SyncProcessorBase
import pl.velvenix.wfppit.main.synchronization.SyncStatus
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.utils.SyncHelper

/**
 * Niger's processor (its steps as NE*CountrySpecificContinuation, the compiled state machines of
 * these suspend funs, name them): the verification results kept on the device go up first, then
 * the records of the user's verification site come down.
 */
class NESyncProcessorImpl(
    private val verificationRepository: TdAuxRepository,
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
        uploadCountrySpecific()
        downloadCountrySpecific(fullDownload)
    }

    suspend fun uploadCountrySpecific() {
        phase = SyncPhase.UPLOADING
        sendVerificationResultUseCase.execute(verificationRepository.getVerificationResults())
    }

    /**
     * A full download forgets the dates of the last one, so everything comes down again.
     */
    suspend fun downloadCountrySpecific(fullDownload: Boolean) {
        phase = SyncPhase.DOWNLOADING
        if (fullDownload) {
            sessionReader.clearRefreshTimes()
        }
        verificationRepository.syncVerificationData(sessionReader.getSiteId())
        status = SyncStatus.BENEFICIARIES_SYNC_COMPLETE
    }
}
