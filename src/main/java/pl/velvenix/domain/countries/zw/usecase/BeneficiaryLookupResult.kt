/*
 * Outcomes of a beneficiary lookup: exactly one usable match, an ambiguous list, or nothing found.
 */
package pl.velvenix.domain.countries.zw.usecase

import app.distribution2.ZWBeneficiary as Beneficiary2

sealed class BeneficiaryLookupResult {
    data class SingleBeneficiary(val beneficiary: Beneficiary2): BeneficiaryLookupResult()

    data class MultipleBeneficiariesOrHouseholds(val beneficiaries: List<Beneficiary2>): BeneficiaryLookupResult()

    data object NotFound: BeneficiaryLookupResult()
}
