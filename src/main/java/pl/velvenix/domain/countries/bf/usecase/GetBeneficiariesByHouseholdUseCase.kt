/*
 * Suspending operator invoke, callable as useCase(householdId), returning that id's beneficiaries
 * as a list.
 */
package pl.velvenix.domain.countries.bf.usecase

import app.bf.BFBeneficiary as Beneficiary

interface GetBeneficiariesByHouseholdUseCase {

    suspend operator fun invoke(
        householdId: String
    ): List<Beneficiary>
}
