/*
 * Suspending invoke, callable as useCase(id), that returns a list of CMBeneficiary.
 */
package pl.velvenix.domain.countries.cm.usecase

import app.cm.CMBeneficiary as Beneficiary

interface GetBeneficiariesByHouseholdUseCase {
    suspend operator fun invoke(id: String): List<Beneficiary>
}
