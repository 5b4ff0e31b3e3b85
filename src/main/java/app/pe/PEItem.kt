/*
 * Immutable snapshot of an item and its phase. Optional links such as householdId and
 * lastDistributionDate may be null, and dates are kept as plain Strings.
 */
package app.pe

import pl.velvenix.domain.common.types.BoxTab
import pl.velvenix.domain.common.types.ItemPhase

data class PEItem(val id: String, val boxTab: BoxTab, val barcode: String,
                  val scopecardNumber: String?, val phoneNumber: String?,
                  val boxNumber: String, val householdId: String?, val toOfficeId: String?, val toUnitId: String?,
                  val lastActionDate: String,
                  val lastDistributionDate: String?,
                  val phase: ItemPhase
)
