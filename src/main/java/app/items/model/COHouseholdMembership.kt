/*
 * Points to one household by id, name and real household id.
 */
package app.items.model

data class COHouseholdMembership(
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String
)
