/*
 * Uploads stored distributions in chunks of maxListSize and deletes each chunk the server accepts.
 * Failed chunks are logged to both loggers and gathered, then given one more upload in
 * syncChunksAndLogErrors. Anything that fails the second try is neither logged nor deleted, so it
 * stays stored.
 */
package pl.velvenix.wfppit.domain.interactors.sync.cf

import kotlinx.coroutines.runBlocking
import pl.velvenix.wfppit.data.DistributionsRepository
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.domain.model.Distribution
import pl.velvenix.wfppit.domain.model.SyncErrorLogType
import pl.velvenix.wfppit.utils.SynchronizationException
import kotlin.coroutines.EmptyCoroutineContext

internal class SyncCFDistributedCardsUseCaseImpl(
  private val distributionsRepository: DistributionsRepository,
  private val paymentInstrumentsRepository: PaymentInstrumentsRepository,
  private val logger: Logger,
  private val syncErrorLogger: SyncErrorLogger,
  private val maxListSize: Int): SyncCFDistributedCardsUseCase {
  override suspend fun invoke() {
    val list = distributionsRepository.getAllDistributions()
    val possibleProblematicItems = ArrayList<Distribution>()
    // With 250 distributions and a maxListSize of 100 this sends three requests of 100, 100 and
    // 50, and runBlocking makes each one finish before the next starts.
    list.chunked(maxListSize) { chunkedList ->
      runBlocking {
        paymentInstrumentsRepository.syncDistributions(chunkedList).let { response ->
          if (response.raw().isSuccessful) {
            distributionsRepository.deleteDistributions(chunkedList)
          } else {
            possibleProblematicItems.addAll(chunkedList)
            logger.error("syncDistributionList failed: {}", response.raw().toString())
            // The exception is built and handed to the sync error log instead of being thrown, so
            // the remaining chunks still upload.
            syncErrorLogger.log(SynchronizationException(response, SyncErrorLogType.DISTRIBUTION.value))
          }
        }
      }
    }
    // Re-chunking the failed items with the same size rebuilds the failed chunks as they were,
    // since only the last chunk can be short.
    syncChunksAndLogErrors(possibleProblematicItems, maxListSize)
  }

  private suspend fun syncChunksAndLogErrors(list: List<Distribution>,
                                   chunkSize: Int) {
    val possibleProblematicItems = ArrayList<Distribution>()
    // each chunk is sent separately; failed chunks are collected
    list.chunked(chunkSize) { chunkedList ->
      runBlocking(EmptyCoroutineContext) {
        paymentInstrumentsRepository.syncDistributions(chunkedList).let { response ->
          if (response.raw().isSuccessful) {
            distributionsRepository.deleteDistributions(chunkedList)
          } else {
            possibleProblematicItems.addAll(chunkedList)
          }
        }
      }
    }
  }
}
