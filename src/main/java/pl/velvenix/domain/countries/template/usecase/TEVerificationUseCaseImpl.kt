package pl.velvenix.domain.countries.template.usecase

import dalvalin.VerificationData
import terepository.VerificationRepository

class TEVerificationUseCaseImpl(
    private val repository: VerificationRepository
) : TEVerificationUseCase {
    /**
     * Passes straight to the repository; exceptions from requestTeVerification reach the caller.
     */
    override suspend fun invoke(cycleId: String, beneficiaryId: String): VerificationData =
        repository.requestTeVerification(cycleId, beneficiaryId)
}
