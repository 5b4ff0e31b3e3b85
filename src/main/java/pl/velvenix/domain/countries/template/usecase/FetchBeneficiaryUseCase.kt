/*
 * Declares the suspending fetch of verification data that FetchBeneficiaryUseCaseImpl implements.
 */
package pl.velvenix.domain.countries.template.usecase

import dalvalin.TEVerificationData as VerificationData

internal interface FetchBeneficiaryUseCase {
    suspend fun fetchBeneficiary(recordId: String, cycleId: String): VerificationData
}
