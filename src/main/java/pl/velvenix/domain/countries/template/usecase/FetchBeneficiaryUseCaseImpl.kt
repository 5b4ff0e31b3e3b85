/*
 * Fetches verification data by passing both identifiers unchanged to the verification repository
 * and returning its result as is.
 */
package pl.velvenix.domain.countries.template.usecase

import dalvalin.TEVerificationData as VerificationData
import repositories.VerificationRepository

internal class FetchBeneficiaryUseCaseImpl(private val repository: VerificationRepository) : FetchBeneficiaryUseCase {

    override suspend fun fetchBeneficiary(
        recordId: String,
        cycleId: String
    ): VerificationData {
        // Repository failures reach the caller, because nothing is caught here.
        return repository.fetchVerificationData(recordId = recordId, cycleId = cycleId)
    }
}
