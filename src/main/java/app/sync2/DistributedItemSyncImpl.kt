/*
 * Implements the sync by passing data and status unchanged to ServerApi.updateStatusWithCode, with
 * no checks or retries.
 */
package app.sync2

import remote.api.ServerApi

class DistributedItemSyncImpl(
    val distributedItemHandler: ServerApi,
) : DistributedItemSync {
    override suspend fun syncItems(data: String,status :String) {
        // Any exception thrown by the server call propagates to the caller, because it is not
        // caught here.
        distributedItemHandler.updateStatusWithCode(data,status)
    }
}
