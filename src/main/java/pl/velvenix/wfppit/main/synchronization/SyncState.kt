package pl.velvenix.wfppit.main.synchronization

/**
 * The state of a sync as the screens follow it: the half that runs and how far it is.
 */
typealias SyncState = SyncProgress
