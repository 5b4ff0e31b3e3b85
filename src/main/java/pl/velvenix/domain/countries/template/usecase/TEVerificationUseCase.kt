/*
 * Declares a suspend, invokable contract that yields verification data for a cycle and
 * beneficiary.
 */
package pl.velvenix.domain.countries.template.usecase

import dalvalin.TEVerificationData as VerificationData

interface TEVerificationUseCase {
    suspend operator fun invoke(
        cycleId: String,
        beneficiaryId: String
    ): VerificationData
}
