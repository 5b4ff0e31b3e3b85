package pl.velvenix.wfppit.main.synchronization

import org.joda.time.DateTime
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.utils.SyncHelper
import pl.velvenix.wfppit.utils.dateTimeFormatter

/**
 * What every country's sync shares: the lock, the upload of the analytics events, the record of the
 * last sync in the session and the status the screens follow. The country's own steps run in
 * syncCountrySpecific and report their progress through phase and status.
 */
abstract class SyncProcessorBase(
    private val sessionSource: AuthSessionSource,
    private val checkIfAnyUnsynchronizedItems: CheckIfAnyUnsynchronizedItems,
    private val syncAnalyticsEventsUseCase: SyncAnalyticsEventsUseCase,
    private val syncHelper: SyncHelper,
) : CountrySync {

    /**
     * The half that runs, shown by the sync screens; the upload is the first half of the sync.
     */
    var phase: SyncPhase? = null
        set(value) {
            field = value
            syncHelper.syncProgress.postValue(SyncProgress(value, if (value == SyncPhase.DOWNLOADING) 0.5f else 0f))
        }

    var status: SyncStatus? = null

    abstract suspend fun syncCountrySpecific(fullDownload: Boolean)

    suspend fun hasUnsynchronizedItems(): Boolean = checkIfAnyUnsynchronizedItems.hasUnsynchronizedItems()

    /**
     * Holds the lock while it runs. A failure is recorded as the last failed sync and rethrown;
     * a sync the user started also reports how it ended to the screens.
     */
    override suspend fun synchronize(isUserInitiatedSync: Boolean, method: Boolean) {
        syncHelper.setLocked(isLocked = true, unlocker = this)
        status = null
        try {
            syncCountrySpecific(method)
            syncAnalyticsEventsUseCase()
            sessionSource.setLastSync(dateTimeFormatter.print(DateTime()))
            sessionSource.setLastFailedSync(null)
            if (isUserInitiatedSync) {
                syncHelper.onSyncResult(true, null)
            }
        } catch (e: Exception) {
            sessionSource.setLastFailedSync(dateTimeFormatter.print(DateTime()))
            if (isUserInitiatedSync) {
                syncHelper.onSyncResult(false, e)
            }
            throw e
        } finally {
            phase = null
            syncHelper.setLocked(isLocked = false, unlocker = null)
        }
    }
}
