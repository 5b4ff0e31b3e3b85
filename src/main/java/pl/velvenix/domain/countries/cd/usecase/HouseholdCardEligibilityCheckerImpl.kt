/*
 * Decides card eligibility from nullability alone: any non-null household id, even an empty one,
 * means a card was already distributed, while null means the household can receive one.
 */
package pl.velvenix.domain.countries.cd.usecase

class HouseholdCardEligibilityCheckerImpl : HouseholdCardEligibilityChecker {
    override fun checkEligibility(householdId: String?): HouseholdCardEligibilityResult {
        return if (householdId != null) {
            HouseholdCardEligibilityResult.ErrorCardAlreadyDistributedForHousehold
        } else {
            HouseholdCardEligibilityResult.HouseholdCanReceiveCard
        }
    }

    sealed class HouseholdCardEligibilityResult {
        data object HouseholdCanReceiveCard : HouseholdCardEligibilityResult()
        data object ErrorCardAlreadyDistributedForHousehold : HouseholdCardEligibilityResult()
    }
}
