/*
 * Parcelable pairing of an input identifier with an ArrayList of CMPeldaDorData beneficiary
 * records.
 */
package pl.velvenix.wfppit.ui.countries.cm.pridatia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CMPridaTiaCollectorFlowData(
        val inputIdentifier: String,
        val multipleBeneficiaries: ArrayList<CMPeldaDorData>
) : Parcelable
