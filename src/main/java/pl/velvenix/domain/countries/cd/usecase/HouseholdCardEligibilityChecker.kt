/*
 * Contract for deciding whether a household, given its possibly null id, may receive a card.
 */
package pl.velvenix.domain.countries.cd.usecase

interface HouseholdCardEligibilityChecker {
    fun checkEligibility(householdId: String?): HouseholdCardEligibilityCheckerImpl.HouseholdCardEligibilityResult
}
