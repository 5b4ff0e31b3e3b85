/*
 * Describes one tracked item by barcode, box number, BoxTab and ItemPhase. Household, office and
 * unit links are optional, and action and distribution dates are kept as raw strings.
 */
package distribution

import pl.velvenix.domain.common.types.BoxTab
import pl.velvenix.domain.common.types.ItemPhase

data class TDItem(
    val id: String,
    val boxTab: BoxTab,
    val barcode: String,
    val scopecardNumber: String?,
    val phoneNumber: String?,
    val boxNumber: String,
    val householdId: String?,
    val toOfficeId: String?,
    val toUnitId: String?,
    val lastActionDate: String,
    val lastDistributionDate: String?,
    val phase: ItemPhase
)
