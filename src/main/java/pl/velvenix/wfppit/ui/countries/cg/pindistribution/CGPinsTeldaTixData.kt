/*
 * Pairs a selected beneficiary with the PIN being distributed and its witnesses, empty by default,
 * in one Parcelable value.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPeldaDorData
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGWitnessFlowData

@Parcelize
data class CGPinsTeldaTixData(
    val selectedBeneficiary: CGPeldaDorData,
    val pinToDistribution: CGPinFlowData,
    val witnesses: List<CGWitnessFlowData> = emptyList(),
) : Parcelable {
    /**
     * Returns the same CGPinFlowData as pinToDistribution, not a copy.
     */
    val selectedCard get() = pinToDistribution
}
