/*
 * Wraps an input identifier and a list of SSPeldaDorData so they can pass through a Parcel. It
 * writes the identifier, then a count, then each beneficiary inline through its own writeToParcel,
 * and reads them back in the same order.
 */
package pl.velvenix.wfppit.ui.countries.ss.pridatia

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class SSPridaTiaCollectorFlowData(
    val inputIdentifier: String,
    val multipleBeneficiaries: ArrayList<SSPeldaDorData>,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(inputIdentifier)
        // Size followed by the elements, without per-element markers
        dest.writeInt(multipleBeneficiaries.size)
        for (beneficiary in multipleBeneficiaries) {
            beneficiary.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SSPridaTiaCollectorFlowData> {
        override fun createFromParcel(parcel: Parcel): SSPridaTiaCollectorFlowData {
            val inputIdentifier = parcel.readString()!!
            // ArrayList(size) throws IllegalArgumentException if a corrupted count is negative.
            val size = parcel.readInt()
            val multipleBeneficiaries = ArrayList<SSPeldaDorData>(size)
            // Each call consumes one whole beneficiary, including its memberships and document. A
            // count of 0 yields an empty list.
            for (index in 0 until size) {
                multipleBeneficiaries.add(SSPeldaDorData.CREATOR.createFromParcel(parcel))
            }
            return SSPridaTiaCollectorFlowData(inputIdentifier, multipleBeneficiaries)
        }

        override fun newArray(size: Int): Array<SSPridaTiaCollectorFlowData?> {
            return arrayOfNulls(size)
        }
    }
}
