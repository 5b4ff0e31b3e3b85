/*
 * Finds the members of one household by comparing the trimmed code, ignoring case, with each
 * stored beneficiary's householdId, realHouseholdId and householdName. It reports no match,
 * exactly one or several through the sealed result.
 */
package pl.velvenix.domain.countries.template.usecase

import dalvalin.TEBeneficiary
import pl.velvenix.data.countries.template.TeBeneficiariesRepository

/**
 * The site's beneficiaries of the household whose card was scanned (its number as printed, its
 * WFP name or its id).
 */
class GetBeneficiariesByHouseholdUseCase(private val beneficiariesRepository: TeBeneficiariesRepository) {
    suspend operator fun invoke(householdId: String): GetBeneficiariesByHouseholdResult {
        // Trimming lets a scanned or typed code with stray spaces still match.
        val code = householdId.trim()
        val members = beneficiariesRepository.getBeneficiaries().filter {
            code.equals(it.householdId, true) || code.equals(it.realHouseholdId, true) || code.equals(it.householdName, true)
        }
        // The size picks the case. For example, two beneficiaries sharing realHouseholdId "H7"
        // give Multiple with both, and one match gives Success.
        return when (members.size) {
            0 -> GetBeneficiariesByHouseholdResult.NotFound
            1 -> GetBeneficiariesByHouseholdResult.Success(members.single())
            else -> GetBeneficiariesByHouseholdResult.Multiple(members)
        }
    }
}

sealed class GetBeneficiariesByHouseholdResult {
    object NotFound : GetBeneficiariesByHouseholdResult()
    data class Success(val beneficiary: TEBeneficiary) : GetBeneficiariesByHouseholdResult()
    data class Multiple(val beneficiaries: List<TEBeneficiary>) : GetBeneficiariesByHouseholdResult()
}
