/*
 * Uploads every stored cancelled distribution in chunks of maxListSize and deletes each chunk the
 * server accepts, then deletes whatever is still stored. Because of that last step, chunks that
 * failed to upload are removed as well and are not kept for a later run.
 */
package pl.velvenix.wfppit.domain.interactors.sync.cf

import kotlinx.coroutines.runBlocking
import pl.velvenix.wfppit.data.CancelledDistributionsRepository
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.domain.model.CancelledDistribution
import kotlin.coroutines.EmptyCoroutineContext

internal class SyncCFCanceledDistributedCardsUseCaseImpl(private val cancelledDistributionsRepository: CancelledDistributionsRepository,
                                                         private val paymentInstrumentsRepository: PaymentInstrumentsRepository,
                                                         private val maxListSize: Int): SyncCFCanceledDistributedCardsUseCase {

  override suspend fun invoke() {
    val list = cancelledDistributionsRepository.getAllCancelledDistributions()
    syncChunksAndLogErrors(list, maxListSize)
    clearCancelledDistributions()
  }

  /**
   * chunked needs a positive size. With 250 items and a size of 100 it sends 100, 100 and 50, and
   * each request finishes before the next chunk starts.
   */
  private suspend fun syncChunksAndLogErrors(list: List<CancelledDistribution>, chunkSize: Int) {
    val possibleProblematicItems = ArrayList<CancelledDistribution>()
    // each chunk is sent separately; failed chunks are collected
    list.chunked(chunkSize) { chunkedList ->
      runBlocking(EmptyCoroutineContext) {
        paymentInstrumentsRepository.syncCancelledDistributions(chunkedList).let { response ->
          if (!response.raw().isSuccessful) {
            possibleProblematicItems.addAll(chunkedList)
          } else {
            // Only accepted chunks are deleted here; failed ones stay stored until
            // clearCancelledDistributions runs.
            cancelledDistributionsRepository.deleteCancelledDistributions(chunkedList)
          }
        }
      }
    }
  }

  private suspend fun clearCancelledDistributions() {
    // Reloads from the repository, so it sees only what the chunk loop left behind.
    val list = cancelledDistributionsRepository.getAllCancelledDistributions()
    cancelledDistributionsRepository.deleteCancelledDistributions(list)
  }
}
