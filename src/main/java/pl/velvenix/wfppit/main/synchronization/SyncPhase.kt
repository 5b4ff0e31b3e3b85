package pl.velvenix.wfppit.main.synchronization

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.productiontest.R

/**
 * The half of a sync that runs: local records going up, or the server's data coming down; the sync
 * screen shows its title.
 */
@Serializable
enum class SyncPhase(val titleRes: Int) {
    UPLOADING(R.string.uploading_data),
    DOWNLOADING(R.string.downloading_data)
}
