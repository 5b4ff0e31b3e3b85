package pl.velvenix.domain.common.distribution.usecases

import app.distribution.model.CanceledDistribution
import remote.api.CanceledDistributionRepository

/**
 * Sends a cancellation kept on the device and returns the server's readiness token.
 */
class SendCancelCardDistributionUseCase(private val canceledDistributionRepository: CanceledDistributionRepository) {
    suspend operator fun invoke(canceledDistribution: CanceledDistribution): String? {
        return try {
            canceledDistributionRepository.submitItem(canceledDistribution)
        } catch (e: Exception) {
            // A failed send is not rethrown: the cancellation stays on the device, and the result is null.
            e.printStackTrace()
            null
        }
    }
}
