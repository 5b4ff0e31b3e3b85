/*
 * Contract for saving an ItemToDistribution record through a suspending call that returns nothing.
 */
package pl.velvenix.domain.countries.cd.usecase

import distribution.model.CDItemToDistribution as ItemToDistribution

interface CDSaveCardDistributionLocallyUseCase {
    suspend operator fun invoke(itemToDistribution: ItemToDistribution)
}
