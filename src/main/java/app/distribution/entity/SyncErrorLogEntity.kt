/*
 * Pairs a sync action name with its error text; id may be null.
 */
package app.distribution.entity

data class SyncErrorLogEntity(
    val syncAction: String,
    val error: String,
    val id: Int?
)
