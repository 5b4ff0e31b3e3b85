/*
 * Passes the distribution straight to the distribution repository and returns whatever
 * saveDistribution gives back, with no check of its own.
 */
package pl.velvenix.domain.countries.template.usecase

import dalvalin.TEItemToDistribution
import pl.velvenix.data.countries.template.TeDistributionRepository

class SaveCardDistributionLocallyUseCaseImpl(private val distributionRepository: TeDistributionRepository) :
    SaveCardDistributionLocallyUseCase {
    override suspend fun invoke(item: TEItemToDistribution) = distributionRepository.saveDistribution(item)
}
