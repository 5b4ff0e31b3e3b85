/*
 * A household id, name and realHouseholdId, listed in HTBeneficiary.householdMembership.
 */
package ht.model

data class HTHouseholdMembership(
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String
)
