/*
 * Ties a beneficiary to one household by id, name and real household id.
 */
package distribution3

data class LBHouseholdMembership(val householdId: String,
                                 val householdName: String,
                                 val realHouseholdId: String)
