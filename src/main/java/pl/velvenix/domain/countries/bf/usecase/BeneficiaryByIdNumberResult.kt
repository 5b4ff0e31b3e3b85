package pl.velvenix.domain.countries.bf.usecase

import app.bf.BFBeneficiary

/**
 * What an ID number finds among the site's beneficiaries: one, several or none.
 */
sealed class BeneficiaryByIdNumberResult {
    data class Found(val beneficiary: BFBeneficiary) : BeneficiaryByIdNumberResult()
    data class Multiple(val beneficiaries: List<BFBeneficiary>) : BeneficiaryByIdNumberResult()
    object NotFound : BeneficiaryByIdNumberResult()
}
