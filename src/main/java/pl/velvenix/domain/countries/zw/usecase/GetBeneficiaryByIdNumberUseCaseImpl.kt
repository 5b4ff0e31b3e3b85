/*
 * Looks up beneficiaries by id number through ItemSyncService.loadItems and sorts the list into a
 * BeneficiaryLookupResult. Ambiguity is judged from two counts: the number of matches, and the
 * household memberships of the first match only.
 */
package pl.velvenix.domain.countries.zw.usecase

import app.sync.ItemSyncService

class GetBeneficiaryByIdNumberUseCaseImpl(
    private val repository: ItemSyncService,
) : GetBeneficiaryByIdNumberUseCase {
    override suspend operator fun invoke(idNumber: String): BeneficiaryLookupResult {
        val beneficiaries = repository.loadItems(idNumber)
        // A null list counts as size 0, so it is never treated as multiple.
        val multipleBeneficiaries = (beneficiaries?.size ?: 0) > 1
        val householdMembersOfFirstBeneficiary = beneficiaries?.firstOrNull()?.householdMembership?.size ?: 0
        // Example: a single match whose householdMembership has 2 entries gives
        // MultipleBeneficiariesOrHouseholds even though only one beneficiary was found. A null
        // membership counts as 0.
        val multipleHouseholds = householdMembersOfFirstBeneficiary > 1

        return when {
            // This branch is checked first, so the later branches can treat beneficiaries as a
            // non-null, non-empty list.
            beneficiaries.isNullOrEmpty() -> BeneficiaryLookupResult.NotFound
            multipleBeneficiaries || multipleHouseholds ->
                BeneficiaryLookupResult.MultipleBeneficiariesOrHouseholds(
                    beneficiaries,
                )
            else -> BeneficiaryLookupResult.SingleBeneficiary(beneficiaries.first())
        }
    }
}
