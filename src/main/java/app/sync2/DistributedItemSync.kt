/*
 * A suspending contract that syncs a distributed item's data with a status.
 */
package app.sync2

interface DistributedItemSync {
    suspend fun syncItems(data: String, status: String)
}
