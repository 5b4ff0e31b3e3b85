package pl.velvenix.domain.countries.template.usecase

import dalvalin.TEItemToDistribution

/**
 * Records a card distribution on the device until it is sent; returns it as stored.
 */
interface SaveCardDistributionLocallyUseCase {
    suspend operator fun invoke(item: TEItemToDistribution): TEItemToDistribution
}
