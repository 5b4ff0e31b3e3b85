/*
 * Decides eligibility only by whether an id is present: any non-null id yields GtBeneficiaryFound,
 * and null yields BeneficiaryCanReceiveCard.
 */
package pl.velvenix.domain.countries.gt.usecase

class GtBeneficiaryEligibilityUseCaseImpl : GtBeneficiaryEligibilityUseCase {
    override fun checkEligibility(id: String?): GtEligibilityResult {
        return if (id != null) {
            GtEligibilityResult.GtBeneficiaryFound
        } else {
            GtEligibilityResult.BeneficiaryCanReceiveCard
        }
    }

    /**
     * Sealed, so a when over both results needs no else branch.
     */
    sealed class GtEligibilityResult {
        data object BeneficiaryCanReceiveCard : GtEligibilityResult()
        object GtBeneficiaryFound : GtEligibilityResult()
    }
}
