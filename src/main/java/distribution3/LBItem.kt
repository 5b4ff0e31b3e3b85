/*
 * Describes one item by id, barcode and box number, with its BoxTab, ItemPhase, an optional
 * household, target office and unit, and its last action and distribution dates.
 */
package distribution3

import pl.velvenix.domain.common.types.BoxTab
import pl.velvenix.domain.common.types.ItemPhase

/**
 * Both dates are kept as plain strings; lastActionDate must be present while lastDistributionDate
 * may be null.
 */
data class LBItem(val id: String,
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
                  val phase: ItemPhase)
