/*
 * Passes the CD item to distribute straight to the local sync store's saveItem and returns
 * whatever that call returns, with no checks of its own.
 */
package pl.velvenix.domain.countries.cd.usecase

import distribution.model.CDItemToDistribution as ItemToDistribution
import app.sync.api.SyncLocalStore

class CDSaveCardDistributionLocallyUseCaseImpl(private val distributionRepository: SyncLocalStore) : CDSaveCardDistributionLocallyUseCase {
    override suspend fun invoke(itemToDistribution: ItemToDistribution) = distributionRepository.saveItem(itemToDistribution)
}
