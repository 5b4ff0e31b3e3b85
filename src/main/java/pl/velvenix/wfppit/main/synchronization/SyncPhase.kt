package pl.velvenix.wfppit.main.synchronization

import kotlinx.serialization.Serializable

/**
 * The half of a sync that runs: local records going up, or the server's data coming down.
 */
@Serializable
enum class SyncPhase {
    UPLOADING,
    DOWNLOADING
}
