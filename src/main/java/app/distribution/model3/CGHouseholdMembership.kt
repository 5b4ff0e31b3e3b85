/*
 * Names one household a beneficiary belongs to, with its realHouseholdId.
 */
package app.distribution.model3

data class CGHouseholdMembership(
        val householdId: String,
        val householdName: String,
        val realHouseholdId: String
)
