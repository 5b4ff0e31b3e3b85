/*
 * Suspending operator invoke, callable as useCase(householdId), returning a list of this package's
 * Beneficiary.
 */
package pl.velvenix.domain.countries.cf.usecase

interface GetBeneficiariesByHouseholdUseCase {

    suspend operator fun invoke(
        householdId: String
    ): List<Beneficiary>
}
