package pl.velvenix.domain.countries.cg.usecase

import app.distribution.model3.CGBeneficiary

/**
 * What a scanned or typed ID found among the site's beneficiaries: one, several, or none.
 */
sealed class BeneficiaryLookupResult {
    data class Found(val beneficiary: CGBeneficiary) : BeneficiaryLookupResult()

    data class Multiple(val beneficiaries: List<CGBeneficiary>) : BeneficiaryLookupResult()

    data object NotFound : BeneficiaryLookupResult()

    companion object {
        fun of(beneficiaries: List<CGBeneficiary>): BeneficiaryLookupResult = when (beneficiaries.size) {
            0 -> NotFound
            1 -> Found(beneficiaries.single())
            else -> Multiple(beneficiaries)
        }
    }
}
