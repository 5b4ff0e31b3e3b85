package app.distribution.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Beneficiaries are matched where membership_household_details_id equals this household_id.
 */
data class HouseholdWithBeneficiaries(
    @Embedded
    val householdMembership: HouseholdMembershipEntity,

    @Relation(
        parentColumn = "household_id",
        entityColumn = "membership_household_details_id"
    )
    val beneficiaries: List<BeneficiaryEntity>
)
