/*
 * Returns the one-time password straight from the verification repository, with no caching or
 * error handling.
 */
package pl.velvenix.domain.countries.template.usecase

import repositories.VerificationRepository

internal class GetOtpUseCaseImpl(private val repository: VerificationRepository) : CGVerificationSharedFlowViewModel {
    override suspend fun getOtp(): String {
        return repository.getOtp()
    }
}
