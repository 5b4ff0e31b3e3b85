/*
 * Sends one item through the distribution repository, first filtering it by item type and then
 * syncing it as pending. Any exception is passed to the ResultCallback instead of being thrown.
 */
package pl.velvenix.domain.countries.cg.usecase

import app.callbacks.ResultCallback
import app.distribution.model3.CGItemToDistribution as ItemToDistribution
import distribution.repository.DistributionItemRepository
import pl.velvenix.domain.common.types.ItemType

class CGSendCardDistributionUseCaseImpl(private val distributionRepository: DistributionItemRepository, private val logRelay: ResultCallback) : CGSendCardDistributionUseCase {

    override suspend operator fun invoke(itemToDistribution: ItemToDistribution, itemType: ItemType): String? {

        // A failed sync still returns the result of the first call.
        var result: String? = null
        try {
            // If filterItems throws, result stays null and syncPendingItems is never called. Both
            // calls get the item wrapped in a one-element list.
            result = distributionRepository.filterItems( listOf(itemToDistribution), itemType)
            distributionRepository.syncPendingItems( listOf(itemToDistribution))
        } catch (e: Exception) {
            e.printStackTrace()
            logRelay.onFailure(e)
        }
        return result
    }
}
