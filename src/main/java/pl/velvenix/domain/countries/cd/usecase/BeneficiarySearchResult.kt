/*
 * Outcomes of looking up beneficiaries by ID number: exactly one match, no match, or an ambiguous
 * result carrying the full list.
 */
package pl.velvenix.domain.countries.cd.usecase

import distribution.model.CDBeneficiary as Beneficiary

sealed class BeneficiarySearchResult {
    data class SingleBeneficiary(val beneficiary: Beneficiary) : BeneficiarySearchResult()
    data object NotFound : BeneficiarySearchResult()
    data class MultipleBeneficiariesOrHouseholds(val beneficiaries: List<Beneficiary>) : BeneficiarySearchResult()
}
