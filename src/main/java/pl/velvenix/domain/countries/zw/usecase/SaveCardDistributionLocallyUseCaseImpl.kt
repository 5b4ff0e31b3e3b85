/*
 * Records a card distribution by passing it to SyncCallbacks.applyUpdate and returning that call's
 * result rather than the input. Afterwards it calls ItemSyncQueries.findItem with the same barcode
 * and date.
 */
package pl.velvenix.domain.countries.zw.usecase

import app.distribution2.ZWItemToDistribution as ItemToDistribution
import app.sync.ItemSyncQueries
import app.sync.SyncCallbacks

class SaveCardDistributionLocallyUseCaseImpl(
    private val distributionRepository: SyncCallbacks,
    private val itemsRepository: ItemSyncQueries
) : SaveCardDistributionLocallyUseCase {

    override suspend fun invoke(
        itemToDistribution: ItemToDistribution
    ): ItemToDistribution {
        val result = distributionRepository.applyUpdate(itemToDistribution)

        itemsRepository.findItem(itemToDistribution.barcode, itemToDistribution.date)

        return result
    }
}
