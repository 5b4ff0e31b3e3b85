package app.distribution.entity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * The beneficiaries linked to this household through beneficiary_household_membership_cross_ref.
 */
data class HouseholdWithBeneficiaries(
    @Embedded
    val householdMembership: HouseholdMembershipEntity,

    @Relation(
        parentColumn = "householdId",
        entityColumn = "id",
        associateBy = Junction(BeneficiaryHouseholdMembershipCrossRef::class, parentColumn = "householdId", entityColumn = "beneficiaryId")
    )
    val beneficiaries: List<BeneficiaryEntity>
)
