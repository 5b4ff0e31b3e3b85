package pl.velvenix.domain.common.distribution.usecases

import app.distribution.model.CanceledDistribution
import remote.api.CanceledDistributionRepository

/**
 * Returns the cancellation with the id it was kept under.
 */
class CommonDistributionUseCase(private val canceledDistributionRepository: CanceledDistributionRepository) : SaveCancelCardDistributionUseCase {
    override suspend fun invoke(canceledDistribution: CanceledDistribution) = canceledDistributionRepository.checkItem(canceledDistribution)
}
