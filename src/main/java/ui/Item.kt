/*
 * Holds one box entry as an immutable value: its barcode, household, optional destination office
 * and unit, dates and phase. Equality and hashing use all eleven constructor fields.
 */
package ui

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
    val phase: ItemPhase) {
    /**
     * The text form is labelled SSItem, not Item, and lists every field in declaration order.
     */
    override fun toString(): String =
        "SSItem(id=$id, boxTab=$boxTab, barcode=$barcode, scopecardNumber=$scopecardNumber, boxNumber=$boxNumber, " +
            "householdId=$householdId, toOfficeId=$toOfficeId, toUnitId=$toUnitId, lastActionDate=$lastActionDate, " +
            "lastDistributionDate=$lastDistributionDate, phase=$phase)"
}
