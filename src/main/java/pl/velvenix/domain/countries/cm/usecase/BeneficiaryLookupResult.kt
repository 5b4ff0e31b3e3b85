/*
 * Result of a beneficiary lookup as a sealed type: no match, exactly one beneficiary, or a list of
 * several, so a when over it can be exhaustive.
 */
package pl.velvenix.domain.countries.cm.usecase

import app.cm.CMBeneficiary

sealed class BeneficiaryLookupResult {
    data object NotFound : BeneficiaryLookupResult()

    data class SingleBeneficiary(
        val beneficiary: CMBeneficiary,
    ) : BeneficiaryLookupResult()

    data class MultipleBeneficiaries(
        val beneficiaries: List<CMBeneficiary>,
    ) : BeneficiaryLookupResult()
}
