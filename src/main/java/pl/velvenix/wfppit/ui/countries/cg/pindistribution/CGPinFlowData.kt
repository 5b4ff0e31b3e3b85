package pl.velvenix.wfppit.ui.countries.cg.pindistribution

import android.os.Parcelable

import app.distribution.model3.CGItem
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be passed between screens in a Bundle.
 */
@Parcelize
data class CGPinFlowData(
    val id: String,
    val barcode: String,
    val scopecardNumber: String,
    val boxNumber: String,
    val householdId: String,
    val lastActionDate: String,
): Parcelable {
    constructor(item: CGItem) : this(item.id, item.barcode, item.scopecardNumber.orEmpty(), item.boxNumber, item.householdId.orEmpty(),
        item.lastActionDate)

    /**
     * The code printed on the PIN, which the distribution sends as its barcode.
     */
    val pinCode get() = barcode

    /**
     * The number of the scope card the PIN was issued with, which the card check compares.
     */
    val cardNumber get() = scopecardNumber

    /**
     * The PIN's own code, which the card check compares where a voucher stands for the card.
     */
    val voucherNumber get() = barcode
}
