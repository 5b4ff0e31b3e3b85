package pl.velvenix.domain.countries.lb.usecase

import app.data.sources.DistributionRepository

class GetBeneficiariesByHouseholdUseCase(private val repository: DistributionRepository) {

    /**
     * The household is the one whose ID (its real household ID, as printed on its card) this is.
     */
    suspend operator fun invoke(householdId: String): BeneficiariesByHouseholdResult {
        val beneficiaries = repository.getBeneficiariesByRealHouseholdId(householdId)
        return when (beneficiaries.size) {
            0 -> BeneficiariesByHouseholdResult.NotFound
            1 -> BeneficiariesByHouseholdResult.Single(beneficiaries.single())
            else -> BeneficiariesByHouseholdResult.Multiple(beneficiaries)
        }
    }
}
