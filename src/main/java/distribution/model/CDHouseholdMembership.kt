package distribution.model

/**
 * Information about household membership of beneficiary.
 *
 * @param householdId                   ID of the household.
 * @param householdName                 Name of the household.
 * @param realHouseholdId               Real household ID.
 */
data class CDHouseholdMembership(
    val householdId: String,
    val householdName: String, // Name of the household
    val realHouseholdId: String
)
