/*
 * Passes the household id to BeneficiariesRepository.getHouseholdBeneficiaries, which maps that
 * household's DAO rows to Beneficiary models.
 */
package pl.velvenix.wfppit.domain.interactors.beneficiary

import pl.velvenix.wfppit.data.BeneficiariesRepository
import pl.velvenix.wfppit.domain.model.Beneficiary

/**
 * The beneficiaries of one household, by its id.
 */
class GetBeneficiariesByHouseholdId(private val beneficiariesRepository: BeneficiariesRepository) {
    suspend operator fun invoke(householdId: String): List<Beneficiary> = beneficiariesRepository.getHouseholdBeneficiaries(householdId)
}
