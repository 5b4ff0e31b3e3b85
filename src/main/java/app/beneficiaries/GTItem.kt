/*
 * Describes one tracked item: its identifiers, box and tab, optional contact and destination
 * fields, dates kept as strings and its phase.
 */
package app.beneficiaries

import pl.velvenix.domain.common.types.BoxTab
import pl.velvenix.domain.common.types.ItemPhase

data class GTItem (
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
