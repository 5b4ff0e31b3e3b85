/*
 * Matches a scanned ID number against every beneficiary the repository returns, and reports none,
 * one or all of the matches.
 */
package pl.velvenix.domain.countries.lb.usecase

import app.data.sources.DistributionRepository

class GetBeneficiaryByIdNumberUseCase(private val repository: DistributionRepository) {

    /**
     * The ID number is compared as stored, upper-cased.
     */
    suspend fun execute(idNumber: String): BeneficiaryLookupResult {
        // The argument is not upper-cased, so a lowercase scan such as "ab12" finds nothing.
        val beneficiaries = repository.getBeneficiaries().filter { it.idNumber?.uppercase() == idNumber }
        return when (beneficiaries.size) {
            0 -> BeneficiaryLookupResult.NotFound
            1 -> BeneficiaryLookupResult.Found(beneficiaries.single())
            else -> BeneficiaryLookupResult.Multiple(beneficiaries)
        }
    }
}
