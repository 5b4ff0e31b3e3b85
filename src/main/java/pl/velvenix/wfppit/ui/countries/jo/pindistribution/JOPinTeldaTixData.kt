package pl.velvenix.wfppit.ui.countries.jo.pindistribution

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What Jordan's PIN distribution carries from screen to screen: the PIN kept for the case read.
 */
@Parcelize
data class JOPinTeldaTixData(
    val itemId: String,
    val barcode: String,
    val boxNumber: String,
    val caseNumber: String,
) : Parcelable
