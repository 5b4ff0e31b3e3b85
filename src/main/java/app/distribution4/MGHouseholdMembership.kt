/*
 * Ties a beneficiary to one household; MGBeneficiary keeps a nullable list of these.
 */
package app.distribution4

data class MGHouseholdMembership(
        val householdId: String,
        val householdName: String,
        val realHouseholdId: String) {
}
