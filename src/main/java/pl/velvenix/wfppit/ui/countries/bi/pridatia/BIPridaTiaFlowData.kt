package pl.velvenix.wfppit.ui.countries.bi.pridatia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * BI's card distribution flow: the collector chosen and, once found, the card for them, and the
 * witnesses of a collector without an ID, handed from screen to screen.
 */
@Parcelize
data class BIPridaTiaFlowData(
    val beneficiary: BIPeldaDorData,
    val distributionCardData: BIDistributionCardData? = null,
    val witnesses: List<BIWitnessFlowData> = emptyList(),
) : Parcelable
