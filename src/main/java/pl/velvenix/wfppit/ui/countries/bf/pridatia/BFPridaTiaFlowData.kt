/*
 * Groups a selected BFPeldaDorData, a BFCardFlowData and a list of witnesses into one Parcelable
 * value; the witness list defaults to empty.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BFPridaTiaFlowData(
    val selectedBeneficiary: BFPeldaDorData,
    val cardToDistribution: BFCardFlowData,
    val witnesses: List<BFWitnessFlowData> = emptyList()
) : Parcelable
