/*
 * Holds household columns as a plain projection without its own table, filled by queries or
 * embedded in HouseholdWithBeneficiaries. toHouseholdMembership copies all three fields into the
 * domain model.
 */
package app.distribution.entity

import androidx.room.ColumnInfo
import pl.velvenix.wfppit.domain.model.HouseholdMembership

data class HouseholdMembershipEntity(
    @ColumnInfo(name = "household_id") val householdId: String,
    @ColumnInfo(name = "household_name") val householdName: String,
    @ColumnInfo(name = "household_variant") val householdVariant: String,
) {
    fun toHouseholdMembership() =
        HouseholdMembership(
            householdId = householdId,
            householdName = householdName,
            householdVariant = householdVariant
        )
}
