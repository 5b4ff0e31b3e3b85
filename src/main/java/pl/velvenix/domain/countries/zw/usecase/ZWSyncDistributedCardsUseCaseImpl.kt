/*
 * Uploads every item returned by the repository's load, typed first and then untyped, and returns
 * the typed upload's result.
 */
package pl.velvenix.domain.countries.zw.usecase

import app.distribution2.ZWItemToDistribution as ItemToDistribution
import pl.velvenix.domain.common.types.ItemType
import app.sync.SyncCallbacks

internal class ZWSyncDistributedCardsUseCaseImpl(
    private val distributionRepository: SyncCallbacks,
) {

    suspend operator fun invoke(type: ItemType): String? {
        val result: List<ItemToDistribution> = distributionRepository.loadSync()
        return if (result.isNotEmpty()) {
            val uploadResult: String? = distributionRepository.uploadItemsOfType(result, type)
            distributionRepository.uploadItems(result)
            uploadResult
        } else {
            // On an empty load neither upload runs; exceptions from either upload call are not
            // caught here.
            null
        }
    }
}
