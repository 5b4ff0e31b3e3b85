/*
 * Loads every stored beneficiary through BeneficiariesRepository.getBeneficiaries and filters them
 * in memory, so each call reads all households.
 */
package pl.velvenix.wfppit.domain.interactors.beneficiary

import pl.velvenix.wfppit.data.BeneficiariesRepository
import pl.velvenix.wfppit.domain.model.Beneficiary

/**
 * The beneficiaries of the households with this name (any case).
 */
class GetBeneficiariesByHouseholdName(private val beneficiariesRepository: BeneficiariesRepository) {
    /**
     * A beneficiary is kept if any membership matches. getBeneficiaries returns each one once,
     * even when it belongs to several matching households.
     */
    suspend operator fun invoke(householdName: String): List<Beneficiary> = beneficiariesRepository.getBeneficiaries().filter { beneficiary ->
        beneficiary.householdMemberships.any { it.householdName.equals(householdName, ignoreCase = true) }
    }
}
