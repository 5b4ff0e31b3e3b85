package pl.velvenix.domain.countries.cf.usecase

/**
 * What a lookup of the site's beneficiaries by ID number found: one, several, or none.
 */
sealed class BeneficiaryLookupResult {
    data class Found(val beneficiary: Beneficiary) : BeneficiaryLookupResult()
    data class Multiple(val beneficiaries: List<Beneficiary>) : BeneficiaryLookupResult()
    data object NotFound : BeneficiaryLookupResult()
}
