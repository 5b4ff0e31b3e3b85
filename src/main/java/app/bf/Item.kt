/*
 * Describes one tracked box by barcode, card and box numbers, household, optional destination
 * office and unit, phase and dates. The dates stay plain strings with no parsing here.
 */
package app.bf

import pl.velvenix.domain.common.types.BoxTab
import pl.velvenix.domain.common.types.ItemPhase

data class Item(
    val id: String,
    val boxTab: BoxTab,
    val barcode: String,
    val scopecardNumber: String,
    val boxNumber: String,
    val householdId: String,
    val toOfficeId: String?,
    val toUnitId: String?,
    val lastActionDate: String,
    val lastDistributionDate: String?,
    val phase: ItemPhase
) {
    /**
     * The label printed is BFItem, not the class name Item.
     */
    override fun toString(): String =
        "BFItem(id=$id, boxTab=$boxTab, barcode=$barcode, scopecardNumber=$scopecardNumber, boxNumber=$boxNumber, householdId=$householdId, toOfficeId=$toOfficeId, toUnitId=$toUnitId, lastActionDate=$lastActionDate, lastDistributionDate=$lastDistributionDate, phase=$phase)"
}
