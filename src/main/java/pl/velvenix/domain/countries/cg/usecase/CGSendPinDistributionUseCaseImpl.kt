/*
 * Runs the same two repository steps as the card variant: it filters one item by type, then syncs
 * it as pending. Exceptions are printed and handed to the ResultCallback rather than rethrown.
 */
package pl.velvenix.domain.countries.cg.usecase

import app.callbacks.ResultCallback
import app.distribution.model3.CGItemToDistribution as ItemToDistribution
import distribution.repository.DistributionItemRepository
import pl.velvenix.domain.common.types.ItemType

class CGSendPinDistributionUseCaseImpl(private val distributionRepository: DistributionItemRepository, private val logRelay: ResultCallback) : CGSendPinDistributionUseCase {

    override suspend operator fun invoke(itemToDistribution: ItemToDistribution, itemType: ItemType): String? {

        // A failed sync still returns the result of the first call.
        var result: String? = null
        try {
            // A throw here leaves result null and skips the sync.
            result = distributionRepository.filterItems( listOf(itemToDistribution), itemType)
            distributionRepository.syncPendingItems( listOf(itemToDistribution))
        } catch (e: Exception) {
            e.printStackTrace()
            logRelay.onFailure(e)
        }
        return result
    }
}
