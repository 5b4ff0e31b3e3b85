/*
 * Names one household membership by its id, name and real id; it is compared and hashed by all
 * three.
 */
package ui

data class SSHouseholdMembership (
        val householdId:String,
        val householdName:String,
        val realHouseholdId:String) {
    override fun toString(): String =
        "SSHouseholdMembership(householdId=$householdId, householdName=$householdName, realHouseholdId=$realHouseholdId)"
}
