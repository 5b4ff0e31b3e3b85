/*
 * Immutable snapshot of one item: box tab, barcode, box number, subtype, phase and last action
 * date are required, while scopecard, case, household and target office or unit may be null.
 */
package app.distribution.model

import pl.velvenix.domain.common.types.BoxTab
import pl.velvenix.domain.common.types.ItemPhase
import pl.velvenix.domain.common.types.ItemSubType

data class DistributionItem(
    val id: String,
    val boxTab: BoxTab,
    val barcode: String,
    val scopecardNumber: String?,
    val boxNumber: String,
    val caseNumber: String?,
    val subType: ItemSubType,
    val householdId: String?,
    val toOfficeId: String?,
    val toUnitId: String?,
    val lastActionDate: String,
    val phase: ItemPhase,
)
