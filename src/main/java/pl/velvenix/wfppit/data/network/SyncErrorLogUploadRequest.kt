/*
 * Serializable request body wrapping a list of sync error log entries.
 */
package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.data.network.model.SyncErrorLogModel

@Serializable
data class SyncErrorLogUploadRequest(
    val errors: List<SyncErrorLogModel>
)
