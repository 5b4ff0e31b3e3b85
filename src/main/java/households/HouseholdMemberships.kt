package households

import pl.velvenix.wfppit.domain.model.HouseholdMembership

/**
 * Whether one of the memberships is of the household with this id or name (any case).
 */
fun belongsToHousehold(code: String, memberships: List<HouseholdMembership>): Boolean = findHouseholdMembership(code, memberships) != null

fun findHouseholdMembership(code: String, memberships: List<HouseholdMembership>): HouseholdMembership? = memberships.firstOrNull {
    it.householdId.equals(code, ignoreCase = true) || it.householdName.equals(code, ignoreCase = true)
}
