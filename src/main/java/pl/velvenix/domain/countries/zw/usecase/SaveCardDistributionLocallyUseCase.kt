/*
 * Declares a suspend contract that takes an ItemToDistribution and returns an ItemToDistribution.
 */
package pl.velvenix.domain.countries.zw.usecase

import app.distribution2.ZWItemToDistribution as ItemToDistribution

interface SaveCardDistributionLocallyUseCase {
    suspend operator fun invoke(itemToDistribution: ItemToDistribution): ItemToDistribution
}
