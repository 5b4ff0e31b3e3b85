/*
 * Holds one item record with its box tab, phase, barcode, box number and last action date.
 */
package jo.models

import pl.velvenix.domain.common.types.BoxTab
import pl.velvenix.domain.common.types.ItemPhase

/**
 * Only lastDistributionDate and the household, office, unit, card, pin-card, case and phone fields
 * may be null.
 */
data class JOItem(
    val id: String,
    val boxTab: BoxTab,
    val barcode: String,
    val boxNumber: String,
    val lastActionDate: String,
    val lastDistributionDate: String?,
    val phase: ItemPhase,
    val householdId: String?,
    val toOfficeId: String?,
    val toUnitId: String?,
    val cardNumber: String?,
    val relatedPinCardBarcode: String?,
    val caseNumber: String?,
    val phoneNumber: String?
)
