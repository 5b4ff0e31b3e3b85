package pl.velvenix.wfppit.domain.interactors.beneficiary

import pl.velvenix.wfppit.domain.model.Beneficiary

/**
 * Someone who may collect for a household: one of the household's beneficiaries.
 */
data class BeneficiaryCollector(val beneficiary: Beneficiary)
