/*
 * Declares suspending calls to refresh, submit, send and fetch PlannedJob lists. fetchPending may
 * return null.
 */
package app.sync4

interface SyncRepository {

    suspend fun refresh()

    suspend fun submit(items: List<PlannedJob>)

    suspend fun send(id: String, items: List<PlannedJob>)

    suspend fun fetchPending():  List<PlannedJob>?
}
