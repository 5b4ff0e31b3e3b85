/*
 * Parcelable pairing of an input identifier with a mutable ArrayList of beneficiary records.
 */
package pl.velvenix.wfppit.ui.countries.mr.pridatia

import android.os.Parcelable

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

@Parcelize
data class MRPridaTiaCollectorFlowData(
    val inputIdentifier: String,
    val multipleBeneficiaries: ArrayList<MRPeldaDorData>
) : Parcelable
