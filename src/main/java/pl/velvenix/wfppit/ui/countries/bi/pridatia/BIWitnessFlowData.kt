package pl.velvenix.wfppit.ui.countries.bi.pridatia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A witness who vouches for BI's collector: their ID document and name.
 */
@Parcelize
data class BIWitnessFlowData(val idNumber: String, val idType: String, val firstName: String, val lastName: String) :
    Parcelable
