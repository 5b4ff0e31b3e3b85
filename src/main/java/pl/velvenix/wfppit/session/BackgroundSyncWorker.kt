/*
 * Runs background synchronization as a WorkManager coroutine worker. It ends early when hasUser
 * rejects userSession or the sync helper reports a lock; otherwise it runs a country
 * synchronization that is not user-initiated. All four lateinit fields must be assigned before
 * doWork runs, or reading one throws.
 */
package pl.velvenix.wfppit.session

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.callbacks.ResultCallback
import kotlinx.coroutines.coroutineScope
import pl.velvenix.wfppit.main.synchronization.CountrySync
import pl.velvenix.wfppit.utils.SyncHelper

class BackgroundSyncWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {

    lateinit var userSession: SessionStorage
    lateinit var syncHelper: SyncHelper
    lateinit var syncProcessor: CountrySync
    lateinit var logRelay: ResultCallback

    override suspend fun doWork(): Result {
        return coroutineScope {
            try {
                // Without a signed-in user there is no session to sync with.
                if (!hasUser(userSession)) {
                    return@coroutineScope Result.success()
                }
                val isLocked = syncHelper.isLocked()
                if (isLocked) {
                    // Returning success rather than retry means a locked run just ends without
                    // being rescheduled.
                    return@coroutineScope Result.success()
                }
                syncProcessor.synchronize(isUserInitiatedSync = false, method = false)
                Result.success()
            } catch (e: Exception) {
                logRelay.onFailure(e)
                // Clears the lock after any exception, even one thrown before synchronize, so
                // later runs are not skipped at the isLocked check.
                syncHelper.setLocked(isLocked = false, unlocker = null)
                Result.failure()
            }
        }
    }

    companion object
}
