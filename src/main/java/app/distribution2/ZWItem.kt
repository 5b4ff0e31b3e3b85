/*
 * Describes one distributable item by box tab and number, with its household, optional destination
 * office and unit, string dates and phase.
 */
package app.distribution2

import pl.velvenix.domain.common.types.BoxTab
import pl.velvenix.domain.common.types.ItemPhase

data class ZWItem(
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
)
