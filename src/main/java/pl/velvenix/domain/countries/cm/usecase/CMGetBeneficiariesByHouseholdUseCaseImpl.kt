/*
 * Looks up a household's beneficiaries, calling fetchBeneficiariesByHousehold only when
 * loadBeneficiariesByHousehold returns an empty list.
 */
package pl.velvenix.domain.countries.cm.usecase

import cmdata.CMBeneficiaryRepository

class CMGetBeneficiariesByHouseholdUseCaseImpl(
    private val repository: CMBeneficiaryRepository
) : CMGetBeneficiariesByHouseholdUseCase {
    override suspend fun invoke(householdId: String): BeneficiaryLookupResult {
        val result = repository.loadBeneficiariesByHousehold(householdId)
        val list = result.ifEmpty { repository.fetchBeneficiariesByHousehold(householdId) }
        // The list size picks the result: 0 gives NotFound, 1 gives SingleBeneficiary with that
        // entry, and 3 gives MultipleBeneficiaries with all three.
        return when {
            list.isEmpty() -> BeneficiaryLookupResult.NotFound
            list.size == 1 -> BeneficiaryLookupResult.SingleBeneficiary(list.first())
            else -> BeneficiaryLookupResult.MultipleBeneficiaries(list)
        }
    }
}
