package pl.velvenix.domain.countries.cg.usecase

import app.distribution.model3.CGItemToDistribution

interface SaveCardDistributionLocallyUseCase {
    /**
     * Keeps the distribution on the device; returns it with the id it is stored under.
     */
    suspend operator fun invoke(distribution: CGItemToDistribution): CGItemToDistribution
}
