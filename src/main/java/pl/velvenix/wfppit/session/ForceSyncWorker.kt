package pl.velvenix.wfppit.session

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.callbacks.ResultCallback
import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.main.synchronization.CountrySync
import pl.velvenix.wfppit.utils.SyncHelper

/**
 * The forced sync that SetForceSyncWorker schedules after a distribution. A sync already running
 * carries the data up itself; a failed one is tried again.
 */
class ForceSyncWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    /**
     * All three fields must be assigned before doWork runs; the app's worker factory fills them.
     */
    lateinit var syncHelper: SyncHelper
    lateinit var syncProcessor: CountrySync
    lateinit var logRelay: ResultCallback

    override suspend fun doWork(): Result {
        if (syncHelper.isLocked()) {
            return Result.success()
        }
        return try {
            syncProcessor.synchronize(isUserInitiatedSync = false, method = false)
            Result.success()
        } catch (e: Exception) {
            logRelay.onFailure(e)
            Result.retry()
        }
    }

    companion object {
        private const val SYNC_THRESHOLD_MINUTES = 24 * 60

        /** Minutes after which unsynchronised data counts as overdue. No line in the tree fixes a
         * threshold per country, so every country has the same one. */
        @JvmStatic
        fun getSyncThreshold(country: Country): Int = SYNC_THRESHOLD_MINUTES

        /** Hours after a distribution until the forced sync runs: the sync threshold. */
        @JvmStatic
        fun intervalHours(country: Country?): Int = SYNC_THRESHOLD_MINUTES / 60
    }
}
