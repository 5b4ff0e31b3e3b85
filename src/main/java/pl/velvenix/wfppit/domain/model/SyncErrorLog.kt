/*
 * Stores one sync error message tagged with its SyncErrorLogType; id defaults to null.
 */
package pl.velvenix.wfppit.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class SyncErrorLog(val syncAction: SyncErrorLogType, val error: String,
val id: Int? = null)
