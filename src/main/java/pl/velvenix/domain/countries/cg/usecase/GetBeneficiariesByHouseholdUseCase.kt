package pl.velvenix.domain.countries.cg.usecase

import app.distribution.model3.CGBeneficiary as Beneficiary

interface GetBeneficiariesByHouseholdUseCase {
    /**
     * Takes a single id here, unlike the householdId parameter elsewhere.
     */
    suspend operator fun invoke(id: String): List<Beneficiary>
}
