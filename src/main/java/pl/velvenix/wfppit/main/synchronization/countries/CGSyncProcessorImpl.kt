/*
 * Runs the Republic of Congo sync as one sequence on top of SyncProcessorBase. Pending card and
 * PIN items go up through CgRepository, and stored verification results go up one request per
 * record through the verification API; what comes down then depends on the session's flow. The
 * inherited phase and status fields move forward as each step begins or ends, so a step that
 * throws leaves status at the last completed step. Beneficiary paging is left to
 * syncBeneficiaryPages, and this class supplies the fetch, save and delete for a single page.
 */
package pl.velvenix.wfppit.main.synchronization.countries

import app.callbacks.ResultCallback
import app.distribution.model3.CGItem
import pl.velvenix.data.countries.cg.CgRepository
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase
import pl.velvenix.wfppit.data.VerificationDataRepository
import pl.velvenix.wfppit.data.db.dao.FormDao
import pl.velvenix.wfppit.data.network.model.countries.cg.CGVerificationResultModel
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems
import pl.velvenix.wfppit.domain.interactors.sync.common.DistributionItemsSync
import pl.velvenix.wfppit.domain.interactors.sync.common.syncBeneficiaryPages
import pl.velvenix.wfppit.main.synchronization.SyncPhase
import pl.velvenix.wfppit.main.synchronization.SyncProcessorBase
import pl.velvenix.wfppit.main.synchronization.SyncStatus
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.utils.SyncHelper
import pl.velvenix.wfppit.utils.SynchronizationException

/**
 * Republic of Congo processor: the card and PIN distributions and the verification results recorded
 * on the device go up first; then the items and beneficiaries of the user's site come down, and in
 * the verification flow the site's verification data.
 */
class CGSyncProcessorImpl(
    private val repository: CgRepository,
    private val syncDistributionItemsUseCase: DistributionItemsSync<CGItem>,
    private val verificationDataRepository: VerificationDataRepository,
    private val verificationResultDao: FormDao,
    private val sessionReader: AuthSessionSource,
    private val logRelay: ResultCallback,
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
     * All uploads run before any download; fullDownload only clears refresh times and changes
     * nothing in the upload part.
     */
    override suspend fun syncCountrySpecific(fullDownload: Boolean) {
        phase = SyncPhase.UPLOADING
        // getOrThrow rethrows a failed load, ending the sync before anything is sent.
        val distributions = repository.loadVerificationItems().getOrThrow()
        if (distributions.isNotEmpty()) {
            // The server's readiness token goes with the next downloads, so they include this upload.
            sessionReader.addReadinessToken(repository.filterItems(distributions, sessionReader.getItemType()))
            // A failed sync of the pending items throws here, so the status below is reached only
            // when the server took them.
            repository.syncPendingItems(distributions).getOrThrow()
            status = SyncStatus.DISTRIBUTED_CARDS_SYNC_COMPLETE
        }
        // Results are submitted one request per record, in the order getAll returns them.
        val results = verificationResultDao.getAll()
        for (result in results) {
            val response = verificationDataRepository.verificationApi.submitVerification(result.run {
                // Inside run the local loop variable shadows the record's own field, so
                // this.result is needed to read the field rather than the loop variable.
                CGVerificationResultModel(idNumber, cardNumber, this.result, reason, verificationId, verificationSiteId,
                    currentCycle, date.time, userId, comment, verifiedPerson)
            })
            // An unsuccessful response is wrapped in SynchronizationException, reported to
            // logRelay and thrown. Results sent earlier in the loop stay stored because deleteAll
            // below is not reached, so they are submitted again on the next sync.
            if (!response.isSuccessful) {
                SynchronizationException(response, "verification results").let {
                    logRelay.onFailure(it)
                    throw it
                }
            }
        }
        // The table is cleared only once every result has been accepted; with no results the
        // delete is skipped.
        if (results.isNotEmpty()) verificationResultDao.deleteAll()

        phase = SyncPhase.DOWNLOADING
        if (fullDownload) {
            // A full download forgets the dates of the last one, so every record comes down again.
            sessionReader.clearRefreshTimes()
        }
        // In the verification flow only the site's verification data comes down and the method
        // returns early. Items and beneficiaries are not fetched, and status keeps its upload
        // value.
        if (sessionReader.getFlow() == FlowType.VERIFICATION) {
            verificationDataRepository.downloadVerificationData(sessionReader.getSiteId())
            return
        }
        // Items come down before beneficiaries, and each status is set only after its step
        // returns.
        syncDistributionItemsUseCase()
        status = SyncStatus.DISTRIBUTIONS_SYNC_COMPLETE
        syncBeneficiaries()
        status = SyncStatus.BENEFICIARIES_SYNC_COMPLETE
    }

    /**
     * The site's beneficiaries page by page: everything on the first sync, the changes since the
     * last one after it, dropping the ones the server lists as removed.
     */
    private suspend fun syncBeneficiaries() = syncBeneficiaryPages(sessionReader, logRelay, { repository.deleteAllBeneficiaries() }) { nextPage, lastSyncDate ->
        val page = repository.fetchBeneficiaries(sessionReader.getItemType(), sessionReader.getSiteId(), nextPage,
            lastSyncDate, sessionReader.getReadinessTokens())
        // Saves the page before removing the ids the server lists in toRemove, so an id present in
        // both ends up deleted.
        repository.saveBeneficiaries(page.beneficiaries)
        repository.deleteBeneficiaries(page.toRemove)
        // Hands syncBeneficiaryPages the next-page cursor and the server timestamp as a Pair.
        page.nextPage to page.timestamp
    }
}
