package pl.velvenix.wfppit.ui.countries.gt.pridatia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The card scanned for the beneficiary.
 */
@Parcelize
data class GTCardFlowData(
    val id: String,
    val barcode: String,
) : Parcelable
