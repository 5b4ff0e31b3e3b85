/*
 * Uploads one item to distribution through two repository calls, typed first and then untyped. It
 * returns the typed upload's result and reports any failure other than cancellation to logRelay
 * instead of throwing.
 */
package pl.velvenix.domain.countries.zw.usecase

import app.callbacks.ResultCallback
import app.distribution2.ZWItemToDistribution as ItemToDistribution
import pl.velvenix.domain.common.types.ItemType
import app.sync.SyncCallbacks
import kotlin.coroutines.cancellation.CancellationException

class ZWSendCardDistributionUseCaseImpl(
    private val distributionRepository: SyncCallbacks,
    private val logRelay: ResultCallback,
) : SaveCardDistributionForItemUseCase {
    override suspend fun invoke(item: ItemToDistribution, type: ItemType): String? {
        // The first upload's result is still returned if the second call fails.
        var result: String? = null
        return try {
            result = distributionRepository.uploadItemsOfType(listOf(item), type)
            distributionRepository.uploadItems(listOf(item))
            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            logRelay.onFailure(e)
            // Still null when the typed upload itself threw.
            result
        }
    }
}
