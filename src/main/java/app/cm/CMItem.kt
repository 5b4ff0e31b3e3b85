/*
 * Describes one tracked item: its tab, barcode, box details, household, optional destination
 * office and unit, phase and date strings.
 */
package app.cm

import pl.velvenix.domain.common.types.BoxTab
import pl.velvenix.domain.common.types.ItemPhase

data class CMItem(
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
