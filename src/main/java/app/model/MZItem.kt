/*
 * Describes one item with its box tab, barcode, optional destination ids and phase, keeping the
 * action and distribution dates as unparsed strings.
 */
package app.model

import pl.velvenix.domain.common.types.BoxTab
import pl.velvenix.domain.common.types.ItemPhase

data class MZItem(
    val id: String,
    val boxTab: BoxTab,
    val barcode: String,
    val phoneNumber: String?,
    val boxNumber: String,
    val toOfficeId: String?,
    val toUnitId: String?,
    val lastActionDate: String,
    val lastDistributionDate: String?,
    val phase: ItemPhase
)
