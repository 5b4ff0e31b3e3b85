/*
 * Immutable household reference: id, name and real household id.
 */
package dalvalin

data class TEHouseholdMembership(
        val householdId: String,
        val householdName: String,
        val realHouseholdId: String
)
