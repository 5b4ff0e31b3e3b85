package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the prirotro card distribution carries from screen to screen: the beneficiary chosen, then
 * the witnesses taken and the card scanned for them.
 */
@Parcelize
data class TEZINLIPridaTiaFlowData(
    val beneficiary: TEZINLIPeldaDorData,
    val card: TEZINLICardFlowData? = null,
    val witnesses: List<TEZINLIWitnessFlowData> = emptyList(),
) : Parcelable
