/*
 * Declares a synchronous eligibility check on a nullable id, returning a result type nested in the
 * implementing class.
 */
package pl.velvenix.domain.countries.gt.usecase

interface GtBeneficiaryEligibilityUseCase {
    fun checkEligibility(id: String?): GtBeneficiaryEligibilityUseCaseImpl.GtEligibilityResult
}
