/*
 * Holds an item's barcode, box and household references, optional office and unit ids, dates kept
 * as strings, and its phase.
 */
package ht.model

import pl.velvenix.domain.common.types.BoxTab
import pl.velvenix.domain.common.types.ItemPhase

data class HTItem(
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
