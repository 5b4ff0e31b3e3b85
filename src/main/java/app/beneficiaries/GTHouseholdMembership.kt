/*
 * Links a beneficiary to one household by its id, name and realHouseholdId.
 */
package app.beneficiaries

data class GTHouseholdMembership (
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String
)
