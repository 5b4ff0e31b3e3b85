/*
 * Contract for resolving an ID number into a BeneficiarySearchResult through a suspending call.
 */
package pl.velvenix.domain.countries.cd.usecase

interface CDGetBeneficiaryByIdNumberUseCase {
    suspend operator fun invoke(idNumber: String): BeneficiarySearchResult
}
