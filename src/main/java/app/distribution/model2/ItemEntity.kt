/*
 * Room row for one tracked item, holding its barcode, box number and tab, sub-type, phase and last
 * action date. Its household, destination office and unit, scopecard, phone and case numbers, and
 * last distribution date are nullable. The nested ItemId holds only the id.
 */
package app.distribution.model2

import androidx.room.Entity
import androidx.room.PrimaryKey
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.database.types.ItemPhaseEntity
import pl.velvenix.database.types.ItemSubTypeEntity

@Entity
data class ItemEntity(
    @PrimaryKey
    val id: String,
    val boxTab: BoxTabEntity,
    val barcode: String,
    val scopecardNumber: String?,
    val phoneNumber: String?,
    val caseNumber: String?,
    val boxNumber: String,
    val subType: ItemSubTypeEntity,
    val householdId: String?,
    val toOfficeId: String?,
    val toUnitId: String?,
    val lastActionDate: String,
    val lastDistributionDate: String?,
    val phase: ItemPhaseEntity,
) {
    /**
     * Carries only the primary key column, separate from the full row.
     */
    data class ItemId(
        val id: String,
    )
}
