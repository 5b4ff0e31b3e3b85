package pl.velvenix.domain.countries.lb.usecase

import distribution3.LBBeneficiary

/**
 * The beneficiaries of a household ID: one, several to choose from, or none.
 */
sealed interface BeneficiariesByHouseholdResult {
    data class Single(val beneficiary: LBBeneficiary) : BeneficiariesByHouseholdResult
    data class Multiple(val beneficiaries: List<LBBeneficiary>) : BeneficiariesByHouseholdResult
    data object NotFound : BeneficiariesByHouseholdResult
}
