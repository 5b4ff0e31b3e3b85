/*
 * Bundles an input identifier with a list of CGPeldaDorData records into one Parcelable argument.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPeldaDorData

@Parcelize
data class CGPinsDistributionCollectorFlowData(
    val inputIdentifier: String,
    val multipleBeneficiaries: List<CGPeldaDorData>
): Parcelable
