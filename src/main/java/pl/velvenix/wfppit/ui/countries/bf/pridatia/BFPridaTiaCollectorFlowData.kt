/*
 * Pairs an input identifier with a list of BFPeldaDorData records as one Parcelable value.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BFPridaTiaCollectorFlowData (
    val inputIdentifier: String,
    val multipleBeneficiaries: ArrayList<BFPeldaDorData>
) : Parcelable
