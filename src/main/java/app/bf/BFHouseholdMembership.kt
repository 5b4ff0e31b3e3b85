/*
 * Links a beneficiary to one household by id, name and real household id. All three are required
 * strings.
 */
package app.bf

data class BFHouseholdMembership (
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String
) {
    /**
     * The text labels the type BFHouseholdMembership.
     */
    override fun toString(): String =
        "BFHouseholdMembership(householdId=$householdId, householdName=$householdName, realHouseholdId=$realHouseholdId)"
}
