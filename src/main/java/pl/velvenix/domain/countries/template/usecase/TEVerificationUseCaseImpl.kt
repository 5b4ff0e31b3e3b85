/*
 * Satisfies TEVerificationUseCase by passing cycleId and then beneficiaryId straight to
 * VerificationRepository.requestTeVerification and returning its result. It adds no mapping or
 * error handling, so repository exceptions reach the caller.
 */
package pl.velvenix.domain.countries.template.usecase

import dalvalin.TEVerificationData as VerificationData
import repositories.VerificationRepository

class TEVerificationUseCaseImpl(
    private val repository: VerificationRepository
) : TEVerificationUseCase {
    override suspend fun invoke(cycleId: String, beneficiaryId: String): VerificationData =
        repository.requestTeVerification(cycleId, beneficiaryId)
}
