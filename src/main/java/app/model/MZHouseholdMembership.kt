/*
 * Links a beneficiary to one household through both householdId and realHouseholdId.
 */
package app.model

data class MZHouseholdMembership(
    val householdId: String,
    val realHouseholdId: String
)
