/*
 * Query result pairing one household row with every Beneficiary2 row whose householdId matches its
 * own.
 */
package app.distribution.model2

import androidx.room.Embedded
import androidx.room.Relation

data class HouseholdWithBeneficiaries(
    @Embedded
    val householdMembership: HouseholdMembershipEntity,

    @Relation(
        parentColumn = "householdId",
        entityColumn = "householdId",
    )
    val beneficiaries: List<Beneficiary2>,
)
