/*
 * Suspending invoke that turns an id into a BeneficiaryLookupResult rather than a plain list.
 */
package pl.velvenix.domain.countries.cg.usecase


interface GetBeneficiariesByHouseholdUseCase {
    suspend operator fun invoke(id: String): BeneficiaryLookupResult
}
