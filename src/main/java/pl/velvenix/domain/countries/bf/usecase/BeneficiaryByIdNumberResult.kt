package pl.velvenix.domain.countries.bf.usecase

import app.bf.Beneficiary2

/**
 * What an ID number finds among the site's beneficiaries: one, several or none.
 */
sealed class BeneficiaryByIdNumberResult {
    data class Found(val beneficiary: Beneficiary2) : BeneficiaryByIdNumberResult()
    data class Multiple(val beneficiaries: List<Beneficiary2>) : BeneficiaryByIdNumberResult()
    object NotFound : BeneficiaryByIdNumberResult()
}
