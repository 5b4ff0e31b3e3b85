package pl.velvenix.wfppit.utils

import androidx.lifecycle.MutableLiveData

/**
 * The state of the data synchronisation that the screens follow, and the lock that keeps two syncs
 * (the user's and a background one) from running at once.
 */
class SyncHelper {
    val syncStatus = MutableLiveData<SynchronizingStatus>()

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
}
