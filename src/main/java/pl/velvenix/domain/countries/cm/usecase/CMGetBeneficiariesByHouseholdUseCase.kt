/*
 * Contract that looks up a household's beneficiaries by its id, giving a BeneficiaryLookupResult.
 */
package pl.velvenix.domain.countries.cm.usecase

interface CMGetBeneficiariesByHouseholdUseCase {
    suspend operator fun invoke(householdId: String): BeneficiaryLookupResult
}
