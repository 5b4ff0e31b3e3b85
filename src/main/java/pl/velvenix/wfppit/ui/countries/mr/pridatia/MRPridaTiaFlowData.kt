/*
 * Holds the selected beneficiary, the card to distribute and a witness list, empty by default, as
 * Parcelable WitnessesFlowData.
 */
package pl.velvenix.wfppit.ui.countries.mr.pridatia

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import witness.WitnessesFlowData

@Parcelize
data class MRPridaTiaFlowData(
    val selectedBeneficiary: MRPeldaDorData,
    val cardToDistribution: MRCardFlowData,
    override val witnesses: List<MRWitnessFlowData> = emptyList()
): Parcelable, WitnessesFlowData
