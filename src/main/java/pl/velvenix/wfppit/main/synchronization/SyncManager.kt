/*
 * Declares a synchronizer exposing observable state and a suspending sync with separate download
 * and upload switches.
 */
package pl.velvenix.wfppit.main.synchronization

import kotlinx.coroutines.flow.StateFlow

interface SyncManager {

    val syncState: StateFlow<SyncState>

    suspend fun sync(download: Boolean, upload: Boolean)

}
