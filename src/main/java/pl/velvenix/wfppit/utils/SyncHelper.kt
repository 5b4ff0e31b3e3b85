package pl.velvenix.wfppit.utils

import androidx.lifecycle.MutableLiveData
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import pl.velvenix.wfppit.main.synchronization.SyncProgress
import pl.velvenix.wfppit.session.BackgroundSyncWorker

/**
 * The state of the data synchronisation that the screens follow, and the lock that keeps two syncs
 * (the user's and a background one) from running at once.
 */
class SyncHelper(private val workManager: WorkManager) {
    val syncStatus = MutableLiveData<SynchronizingStatus>()

    /**
     * How far the running sync is, which the sync screens show; its phase is null while none runs.
     */
    val syncProgress = MutableLiveData<SyncProgress>()

    /**
     * Who holds the lock (the sync that took it); null while no sync runs.
     */
    @Volatile
    private var lockedBy: Any? = null

    fun isLocked(): Boolean = lockedBy != null

    /**
     * Takes the lock for [unlocker] or releases it.
     */
    fun setLocked(isLocked: Boolean, unlocker: Any?) {
        lockedBy = if (isLocked) unlocker ?: this else null
    }

    /**
     * Posts how a sync ended; a failure carries its error.
     */
    fun onSyncResult(success: Boolean, error: Throwable?) {
        syncStatus.postValue(if (success) SynchronizingStatus.Success else SynchronizingStatus.Failure(error))
    }

    /**
     * A sync that holds the lock can be called off.
     */
    val canCurrentlySyncBeStopped: Boolean
        get() = isLocked()

    /**
     * Starts the background sync unless one runs; the work carries the tag logout cancels.
     */
    fun dispatchSyncJobIfPossible() {
        if (isLocked()) {
            return
        }
        val request = OneTimeWorkRequest.Builder(BackgroundSyncWorker::class.java).addTag(SYNC_WORK_TAG).build()
        workManager.enqueueUniqueWork(SYNC_WORK_TAG, ExistingWorkPolicy.KEEP, request)
    }

    /**
     * Cancels the sync work and frees the lock.
     */
    fun stopSync() {
        workManager.cancelAllWorkByTag(SYNC_WORK_TAG)
        setLocked(isLocked = false, unlocker = null)
    }

    companion object {
        private const val SYNC_WORK_TAG = "work_manager_sync_tag"
    }
}
