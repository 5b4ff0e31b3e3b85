package pl.velvenix.wfppit.utils

/**
 * Where a synchronisation stands, as SyncHelper.syncStatus reports it.
 */
sealed class SynchronizingStatus {
    object Success : SynchronizingStatus()

    /**
     * The sync stopped on [error].
     */
    data class Failure(val error: Throwable?) : SynchronizingStatus()
}
