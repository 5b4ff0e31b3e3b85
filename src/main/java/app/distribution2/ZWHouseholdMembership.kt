/*
 * Links a beneficiary to one household by id, name and real id.
 */
package app.distribution2

data class ZWHouseholdMembership(
        val householdId: String,
        val householdName: String,
        val realHouseholdId: String
)
