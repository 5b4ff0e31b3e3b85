package app.bf

data class HouseholdMembership2 (
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String
) {
    /**
     * The text labels the type BFHouseholdMembership, not the class name.
     */
    override fun toString(): String =
        "BFHouseholdMembership(householdId=$householdId, householdName=$householdName, realHouseholdId=$realHouseholdId)"
}
