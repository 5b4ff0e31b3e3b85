/*
 * Syncs one chunk of return items through the use case's repository and blocks the calling thread
 * until it finishes. Failed chunks are added to a list the caller owns, and successful ones are
 * marked as synced.
 */
package pl.velvenix.wfppit.domain.interactors.sync.cf

import java.util.ArrayList

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.runBlocking

import pl.velvenix.wfppit.domain.model.ReturnItem

/**
 * The same list gathers the failed items from every invoke call on this instance.
 */
class SyncChunksAndLogErrorsLambda(private val useCase: SyncCFReturnedItemsUseCaseImpl, private val possibleProblematicItems: ArrayList<ReturnItem>) : Function1<List<ReturnItem>, Any> {
    override fun invoke(chunkedList: List<ReturnItem>): Any {
        return runBlocking(EmptyCoroutineContext) {
            val response = useCase.paymentInstrumentsRepository.syncReturnedItems(chunkedList)
            // A rejected chunk is kept aside so its items can be examined afterwards
            if (!response.isSuccessful) {
                possibleProblematicItems.addAll(chunkedList)
            } else {
                useCase.returnItemsErrorLogger.markAsSynced(chunkedList)
            }
        }
    }

}
