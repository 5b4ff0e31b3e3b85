package pl.velvenix.domain.common.distribution.usecases

import app.distribution.model.CanceledDistribution

/**
 * Keeps a cancelled card distribution on the device until it is sent; the DI builds it as
 * CommonDistributionUseCase.
 */
interface SaveCancelCardDistributionUseCase {
    suspend operator fun invoke(canceledDistribution: CanceledDistribution): CanceledDistribution
}
