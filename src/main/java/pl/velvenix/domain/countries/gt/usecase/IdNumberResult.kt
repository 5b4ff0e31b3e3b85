package pl.velvenix.domain.countries.gt.usecase

import app.distribution.model2.Beneficiary2

/**
 * The beneficiaries of the site whose ID is the one entered: one, several or none.
 */
sealed class IdNumberResult {
    data class Found(val beneficiary: Beneficiary2) : IdNumberResult()
    data class Multiple(val beneficiaries: List<Beneficiary2>) : IdNumberResult()
    data object NotFound : IdNumberResult()
}
