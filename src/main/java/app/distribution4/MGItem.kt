/*
 * Describes one item by barcode, box tab and number, household, optional target office and unit,
 * and phase. Its action and distribution dates are kept as unparsed strings.
 */
package app.distribution4

import pl.velvenix.domain.common.types.BoxTab
import pl.velvenix.domain.common.types.ItemPhase

data class MGItem (
      val id: String,
      val boxTab : BoxTab?,
      val barcode: String,
      val scopecardNumber: String,
      val boxNumber: String,
      val householdId: String,
      val toOfficeId: String?,
      val toUnitId: String?,
      val lastActionDate: String,
      val lastDistributionDate: String?,
      val phase: ItemPhase?)
