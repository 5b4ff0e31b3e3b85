/*
 * Implements FetchBeneficiaryDataUseCase by passing recordId and then cycleId to
 * VerificationRepository.requestOtp. It returns that call's verification data unchanged, and any
 * exception from the repository reaches the caller.
 */
package pl.velvenix.domain.countries.template.usecase

import dalvalin.TEVerificationData as VerificationData
import repositories.VerificationRepository

class RequestOtpUseCaseImpl(
    private val repository: VerificationRepository
) : FetchBeneficiaryDataUseCase {
    override suspend fun fetchBeneficiaryData(recordId: String, cycleId: String): VerificationData =
        repository.requestOtp(recordId, cycleId)
}
