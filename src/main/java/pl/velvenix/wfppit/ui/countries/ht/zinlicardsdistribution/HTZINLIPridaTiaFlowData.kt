/*
 * Parcelable flow state with the selected beneficiary, an optional card and a witness list that
 * fulfils WitnessesFlowData and starts empty.
 */
package pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import witness.WitnessesFlowData

@Parcelize
data class HTZINLIPridaTiaFlowData(
    val selectedBeneficiary: HTZINLIPeldaDorData,
    val cardToDistribution: HTZINLICardFlowData? = null,
    override val witnesses: List<HTZINLIWitnessFlowData> = emptyList()
) : Parcelable, WitnessesFlowData
