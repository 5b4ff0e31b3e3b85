/*
 * Parcelable record of a card's id, barcode, box number and last action date, all stored as
 * strings.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TESimcardsCardFlowData(
    val id: String,
    val barcode: String,
    val boxNumber: String,
    val lastActionDate: String
) : Parcelable
