package app.distribution.model2

/**
 * A cached beneficiary with the households (cards) it belongs to, linked through
 * beneficiary_household_membership_cross_ref.
 */
data class BeneficiaryWithCards(
    val beneficiary: Beneficiary2,
    val beneficiaryCards: List<HouseholdMembershipEntity>,
)
