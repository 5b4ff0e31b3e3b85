/*
 * Parcelable card record whose six fields, including lastActionDate, are all non-null Strings.
 */
package pl.velvenix.wfppit.ui.countries.mr.pridatia

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MRCardFlowData(
    val id: String,
    val barcode: String,
    val scopecardNumber: String,
    val boxNumber: String,
    val householdId: String,
    val lastActionDate: String
) : Parcelable
