package app.witness2

import pl.velvenix.domain.common.types.BoxTab

/**
 * A Central African Republic scope card kept on the device, as the card check carries it on.
 */
data class CFItem(
    val id: String,
    val boxTab: BoxTab,
    val barcode: String,
    val scopecardNumber: String?,
    val boxNumber: String,
    val householdId: String?,
    val lastActionDate: String
)
