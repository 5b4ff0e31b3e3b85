/*
 * Room row keyed by householdId, with an optional householdName and an optional realHouseholdId.
 */
package app.distribution.model2

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class HouseholdMembershipEntity(
    @PrimaryKey
    val householdId: String,
    val householdName: String?,
    val realHouseholdId: String?,
)
