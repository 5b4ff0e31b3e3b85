/*
 * Bridges a synchronous list callback to the suspend chunk sync, blocking the caller until the
 * chunk finishes.
 */
package pl.velvenix.wfppit.domain.interactors.sync

import functional.ValueCallback
import kotlinx.coroutines.runBlocking
import java.util.UUID
import kotlin.coroutines.EmptyCoroutineContext

class CancelledDistributionChunkSyncer(
    private val syncer: SyncCancelledDistributions,
    private val errors: ArrayList<Throwable>
) : ValueCallback<List<*>, Unit> {

    override fun invoke(chunkedList: List<*>) = runBlocking(EmptyCoroutineContext) {
        // The cast is unchecked, so the list is assumed to hold only UUIDs.
        syncChunksAndLogErrors(syncer, chunkedList as List<UUID>, errors)
    }
}
