/*
 * A Parcelable record of one bank card's identifiers and last action date, with every field a
 * non-null String.
 */
package pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JOBankCardFlowData(
    val id: String,
    val barcode: String,
    val cardNumber: String,
    val boxNumber: String,
    val householdId: String,
    val lastActionDate: String,
) : Parcelable
