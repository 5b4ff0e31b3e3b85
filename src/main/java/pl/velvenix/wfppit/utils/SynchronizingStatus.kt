package pl.velvenix.wfppit.utils

/**
 * Where a synchronisation stands, as SyncHelper.syncStatus reports it.
 */
sealed class SynchronizingStatus {
    object Success : SynchronizingStatus()
}
