/*
 * Contract for finding the card tied to a household id, returning the implementation's
 * HouseholdCardResult.
 */
package pl.velvenix.domain.countries.cd.usecase

interface CDGetForDistributionCardByHouseholdIdUseCase {
    suspend operator fun invoke(householdId: String):  CDGetForDistributionCardByHouseholdIdUseCaseImpl.HouseholdCardResult
}
