package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The card scanned for the beneficiary.
 */
@Parcelize
data class TEZINLICardFlowData(
    val id: String,
    val barcode: String,
    val boxNumber: String,
    val lastActionDate: String,
) : Parcelable
