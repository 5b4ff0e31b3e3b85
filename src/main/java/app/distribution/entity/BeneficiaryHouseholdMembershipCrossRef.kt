/*
 * Links one beneficiary to one household, tagged with a household variant.
 */
package app.distribution.entity

data class BeneficiaryHouseholdMembershipCrossRef(
    val beneficiaryId: String,
    val householdId: String,
    val householdVariant: String
)
