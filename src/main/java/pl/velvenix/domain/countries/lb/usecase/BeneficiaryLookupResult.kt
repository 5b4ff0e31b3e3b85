package pl.velvenix.domain.countries.lb.usecase

import distribution3.LBBeneficiary

/**
 * What an ID number finds among the site's beneficiaries: one, several sharing it, or none.
 */
sealed interface BeneficiaryLookupResult {
    data class Found(val beneficiary: LBBeneficiary) : BeneficiaryLookupResult
    data class Multiple(val beneficiaries: List<LBBeneficiary>) : BeneficiaryLookupResult
    data object NotFound : BeneficiaryLookupResult
}
