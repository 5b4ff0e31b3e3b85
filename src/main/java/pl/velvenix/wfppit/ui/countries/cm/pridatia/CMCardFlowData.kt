/*
 * Parcelable card record whose fields, lastActionDate included, are all non-null strings, so each
 * must be supplied.
 */
package pl.velvenix.wfppit.ui.countries.cm.pridatia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CMCardFlowData(
        val id: String,
        val barcode: String,
        val scopecardNumber: String,
        val boxNumber: String,
        val householdId: String,
        val lastActionDate:String
):Parcelable
