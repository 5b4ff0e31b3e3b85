/*
 * Identifies one household by name and two separate household ids.
 */
package app.cm

data class CMHouseholdMembership(
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String,
)
