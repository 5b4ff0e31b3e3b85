package pl.velvenix.domain.countries.cg.usecase

import app.distribution.model3.CGItem

/**
 * The PIN the beneficiary's household is to get: ready for distribution, already handed out, or not
 * on the device.
 */
class PinForDistribution {
    sealed class PinForDistributionResult {
        data class Found(val pin: CGItem) : PinForDistributionResult()

        data object AlreadyDistributed : PinForDistributionResult()

        data object NotFound : PinForDistributionResult()
    }
}

/**
 * Finds the PIN for distribution of a beneficiary (by the beneficiary's id).
 */
interface CgUseCase {
    suspend operator fun invoke(beneficiaryId: String): PinForDistribution.PinForDistributionResult
}
