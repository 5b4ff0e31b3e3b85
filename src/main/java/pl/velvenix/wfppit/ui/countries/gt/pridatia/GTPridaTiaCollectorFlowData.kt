/*
 * Parcelable pairing an input identifier with a list of beneficiary records, for passing between
 * screens.
 */
package pl.velvenix.wfppit.ui.countries.gt.pridatia

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class GTPridaTiaCollectorFlowData(
    val inputIdentifier: String,
    val multipleBeneficiaries: ArrayList<GTPeldaDorData>,
) : Parcelable
