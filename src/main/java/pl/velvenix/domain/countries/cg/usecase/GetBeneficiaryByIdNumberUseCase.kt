/*
 * Suspending invoke, callable as useCase(idNumber), that yields a BeneficiaryLookupResult.
 */
package pl.velvenix.domain.countries.cg.usecase


interface GetBeneficiaryByIdNumberUseCase {
    suspend operator fun invoke(idNumber: String): BeneficiaryLookupResult
}
