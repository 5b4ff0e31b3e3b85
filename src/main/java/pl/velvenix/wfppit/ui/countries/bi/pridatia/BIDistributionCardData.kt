package pl.velvenix.wfppit.ui.countries.bi.pridatia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The card handed out in BI's flow, by its number.
 */
@Parcelize
data class BIDistributionCardData(val dcNumber: String) : Parcelable
