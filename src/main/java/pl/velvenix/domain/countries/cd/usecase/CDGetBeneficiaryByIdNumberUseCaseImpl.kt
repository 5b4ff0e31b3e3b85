/*
 * Sorts the beneficiaries returned for an ID number into three cases: none, exactly one, or an
 * ambiguous match.
 */
package pl.velvenix.domain.countries.cd.usecase

import app.sync.api.SyncRemoteSource

class CDGetBeneficiaryByIdNumberUseCaseImpl(private val repository: SyncRemoteSource): CDGetBeneficiaryByIdNumberUseCase {
    override suspend operator fun invoke(idNumber: String): BeneficiarySearchResult {
        val beneficiaries = repository.fetchItemStream(idNumber)
        val isDuplicateBeneficiary = beneficiaries.size > 1

        // Only the first beneficiary's householdMembership is checked, and a null list counts as
        // 0. For example, one beneficiary with 2 memberships still yields
        // MultipleBeneficiariesOrHouseholds.
        val isDuplicateHousehold =beneficiaries.firstOrNull()?.householdMembership?.size?:0 > 1

        // Checked after the flags are computed; firstOrNull keeps them from throwing on an empty
        // list.
        if (beneficiaries.isEmpty()) {
            return BeneficiarySearchResult.NotFound
        }
        if (!isDuplicateBeneficiary && !isDuplicateHousehold) {
            val singleBeneficiary = beneficiaries.first()
            return BeneficiarySearchResult.SingleBeneficiary(beneficiary = singleBeneficiary)
        }
        return BeneficiarySearchResult.MultipleBeneficiariesOrHouseholds(beneficiaries = beneficiaries)

    }

}
