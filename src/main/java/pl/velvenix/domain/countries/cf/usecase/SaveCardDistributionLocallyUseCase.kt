/*
 * Suspending operator invoke taking a beneficiary id, card number and distribution id, and
 * returning a Boolean.
 */
package pl.velvenix.domain.countries.cf.usecase

interface SaveCardDistributionLocallyUseCase {
    suspend operator fun invoke(
        beneficiaryId: String,
        cardNumber: String,
        distributionId: String,
    ): Boolean
}
