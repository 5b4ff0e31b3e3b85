/*
 * Links a beneficiary to one household by its ids and name.
 */
package app.pe

data class PEHouseholdMembership(val householdId: String,
                                 val householdName: String,
                                 val realHouseholdId: String)
