package pl.velvenix.wfppit.ui.countries.bi.pridatia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * BI's card distribution flow: the collector chosen, handed from screen to screen.
 */
@Parcelize
data class BIPridaTiaFlowData(val beneficiary: BIPeldaDorData) : Parcelable
