/*
 * Stores one household's id, name and realHouseholdId, which TDBeneficiary lists.
 */
package distribution

data class TDHouseholdMembership(
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String
)
