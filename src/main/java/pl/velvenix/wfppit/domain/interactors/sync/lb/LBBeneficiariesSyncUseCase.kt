/*
 * Downloads the site's beneficiaries page by page into DistributionRepository, storing each page
 * and deleting the ids the server lists as removed. It then saves the server's timestamp as the
 * next sync's starting point, and with no saved time it clears everything and downloads it all
 * again.
 */
package pl.velvenix.wfppit.domain.interactors.sync.lb

import app.callbacks.ResultCallback
import app.data.sources.DistributionRepository
import org.joda.time.DateTime
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.utils.SynchronizationException
import retrofit2.HttpException

/**
 * Lebanon's beneficiaries of the user's site, page by page: everything on the first sync, the changes
 * since the last one after it, dropping the ones the server lists as removed.
 */
class LBBeneficiariesSyncUseCase(
    private val repository: DistributionRepository,
    private val sessionReader: AuthSessionSource,
    private val logRelay: ResultCallback,
) {
    suspend operator fun invoke() {
        val lastSyncDate = sessionReader.getBeneficiariesRefreshTime()
        if (lastSyncDate == null) {
            repository.clearBeneficiaries()
        }
        var page: Int? = 0
        var lastSync = lastSyncDate
        try {
            while (page != null) {
                // Every page asks for changes since the same starting time, DateTime(0) on a first
                // sync, along with the session's readiness tokens.
                val response = repository.getBeneficiariesFromNetwork(sessionReader.getItemType(), sessionReader.getUserIdentifier(),
                    sessionReader.getSiteId(), page, lastSyncDate ?: DateTime(0), sessionReader.getReadinessTokens().orEmpty())
                repository.cacheBeneficiaries(response.beneficiaries)
                repository.deleteBeneficiariesByIds(response.toRemove)
                // A null nextPage ends the loop, and a page that is not an integer throws
                // NumberFormatException, which is not caught here.
                page = response.nextPage?.toInt()
                lastSync = response.timestamp
            }
        } catch (tr: HttpException) {
            // An HTTP refusal is reported to logRelay and rethrown, so the refresh time stays as
            // it was and the next sync repeats from it.
            SynchronizationException(tr.response(), "beneficiaries").let {
                logRelay.onFailure(it)
                throw it
            }
        }
        // Page starts at 0, so at least one page is always fetched and lastSync holds the server's
        // latest timestamp here.
        sessionReader.setBeneficiariesRefreshTime(lastSync)
    }
}
