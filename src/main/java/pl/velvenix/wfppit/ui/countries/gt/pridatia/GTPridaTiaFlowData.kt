/*
 * Parcelable flow state for one beneficiary: the chosen beneficiary, an optional card and the
 * collected witnesses.
 */
package pl.velvenix.wfppit.ui.countries.gt.pridatia

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class GTPridaTiaFlowData(
    val selectedBeneficiary: GTPeldaDorData,
    val cardToDistribution: GTCardFlowData?,
    val witnesses: List<GTWitnessFlowData>,
) : Parcelable {

    /**
     * Starts a flow that has no card and no witnesses yet.
     */
    constructor(selectedBeneficiary: GTPeldaDorData) : this(selectedBeneficiary, null, emptyList())
}
