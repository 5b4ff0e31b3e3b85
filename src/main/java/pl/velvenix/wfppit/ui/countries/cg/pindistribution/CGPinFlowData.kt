package pl.velvenix.wfppit.ui.countries.cg.pindistribution

import android.os.Parcelable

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
): Parcelable
